/*
 * Stand-in for the Firebase Realtime Database client: query params, the start and end values and
 * keys and the index; a null key leaves the key unbounded.
 */
package com.google.firebase.database.core.view;

import com.google.firebase.database.snapshot.Node;
import com.google.firebase.database.snapshot.PathIndex;

public class QueryParams {

    public Node indexStartValue;
    public String indexStartName;
    public Node indexEndValue;
    public String indexEndName;
    public PathIndex index;

    public QueryParams copy() {
        QueryParams copy = new QueryParams();
        copy.indexStartValue = indexStartValue;
        copy.indexStartName = indexStartName;
        copy.indexEndValue = indexEndValue;
        copy.indexEndName = indexEndName;
        copy.index = index;
        return copy;
    }

    public boolean hasStart() {
        return indexStartValue != null;
    }

    public boolean hasEnd() {
        return indexEndValue != null;
    }
}
