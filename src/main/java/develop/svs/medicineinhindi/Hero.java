/*
 * Holds one category entry: an image resource id, a display title and a file key, all set once in
 * the constructor and read through getters.
 */
package develop.svs.medicineinhindi;

import java.io.Serializable;

public class Hero implements Serializable {

    int image;
    String Title, File;

    public Hero(int image, String title, String file) {
        this.image = image;
        Title = title;
        File = file;

    }

    public int getImage() {
        return image;
    }

    public String getTitle() {
        return Title;
    }

    public String getFile() {
        return File;
    }

}
