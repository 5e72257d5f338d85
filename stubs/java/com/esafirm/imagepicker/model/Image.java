// Stand-in for esafirm's ImagePicker Image: one picked image, by its file path; the library is not
// served.
package com.esafirm.imagepicker.model;

public class Image {
    private final String path;

    public Image(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
