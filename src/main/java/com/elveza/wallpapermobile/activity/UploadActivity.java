package com.elveza.wallpapermobile.activity;

/**
 * Holds the database paths that uploads are written under; nothing starts an upload screen.
 */
public class UploadActivity {

    public static final String CATEGORY_PATH_UPLOADS = "categories";
    public static final String DATABASE_PATH_UPLOADS = "uploads";
}
