/*
 * Stand-in for the Firebase Realtime Database client: a query on a path, with its params and
 * whether it is already ordered. The in-memory database plays the part of the client's repo.
 */
package com.google.firebase.database;

import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.view.QueryParams;
import com.google.firebase.database.snapshot.ChildrenNode;
import com.google.firebase.database.snapshot.IndexedNode;
import com.google.firebase.database.snapshot.Node;

import java.util.Map;
import java.util.TreeMap;

public class Query {

    public final FirebaseDatabase repo;
    public final Path path;
    public final QueryParams params;
    public final boolean orderByCalled;

    public Query(FirebaseDatabase repo, Path path, QueryParams params, boolean orderByCalled) {
        this.repo = repo;
        this.path = path;
        this.params = params;
        this.orderByCalled = orderByCalled;
    }

    /** The stand-in keeps no limit, so there is none to check against the bounds. */
    public void validateLimit(QueryParams params) {
    }

    /** The start may not come after the end; the caller has already checked each bound alone. */
    public void validateQueryEndpoints(QueryParams params) {
        if (params.hasStart() && params.hasEnd() && params.indexStartValue.compareTo(params.indexEndValue) > 0) {
            throw new IllegalArgumentException("The start bound comes after the end bound");
        }
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        repo.listen(this, listener);
        return listener;
    }

    /** Stops telling the listener of changes. */
    public void removeEventListener(ValueEventListener listener) {
        repo.unlisten(listener);
    }

    /** The children at this path that lie between the bounds, in the index's order. */
    DataSnapshot snapshot() {
        Node node = repo.root.child(path);
        if (params.index != null && node instanceof ChildrenNode) {
            Map<String, Node> kept = new TreeMap<>();
            for (Map.Entry<String, Node> child : ((ChildrenNode) node).children.entrySet()) {
                Node value = params.index.indexedValue(child.getValue());
                if ((!params.hasStart() || value.compareTo(params.indexStartValue) >= 0)
                        && (!params.hasEnd() || value.compareTo(params.indexEndValue) <= 0)) {
                    kept.put(child.getKey(), child.getValue());
                }
            }
            node = new ChildrenNode(kept);
        }
        return new DataSnapshot(new IndexedNode(node, params.index));
    }
}
