/*
 * Holds one category name, left null when built with the empty constructor.
 */
package com.elveza.wallpapermobile.model;

public class CategoryMod {
    public String catValue;

    public CategoryMod(){

    }

    public String getCatValue() {
        return catValue;
    }

    public CategoryMod(String catValue){
        this.catValue=catValue;

    }
}
