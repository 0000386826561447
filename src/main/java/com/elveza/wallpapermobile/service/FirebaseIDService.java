package com.elveza.wallpapermobile.service;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessagingService;

public class FirebaseIDService extends FirebaseMessagingService {

    public static final String TAG = FirebaseIDService.class.getSimpleName();

    @Override
    public void onNewToken(String token) {

        // Reads the current token and starts a sync when it needs a refresh; the value is not used.
        FirebaseInstanceId.getInstance().getToken();
    }
}
