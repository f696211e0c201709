/*
 * Holds a button's label, image and HTML address as strings, plus an optional list of child
 * buttons, so instances can nest into a tree that serializes as one object graph.
 */
package develop.svs.medicineinhindi.Model;

import java.io.Serializable;
import java.util.ArrayList;

public class Button_Model implements Serializable {
    String Buttonname,ButtonImage,HTMLURL;
    ArrayList<Button_Model> button_models;

    /**
     * Leaves the child list null, so callers of getButton_models must handle null for buttons
     * built here.
     */
    public Button_Model(String buttonname, String buttonImage,String htmlUrl) {
        Buttonname = buttonname;
        ButtonImage = buttonImage;
        HTMLURL = htmlUrl;
    }

    public Button_Model(String buttonname, String buttonImage, ArrayList<Button_Model> button_models,String htmlUrl) {
        Buttonname = buttonname;
        ButtonImage = buttonImage;
        HTMLURL = htmlUrl;
        this.button_models = button_models;
    }

    public String getButtonname() {
        return Buttonname;
    }

    public void setButtonname(String buttonname) {
        Buttonname = buttonname;
    }

    public String getButtonImage() {
        return ButtonImage;
    }

    public void setButtonImage(String buttonImage) {
        ButtonImage = buttonImage;
    }

    public String getHTMLURL() {
        return HTMLURL;
    }

    public void setHTMLURL(String htmlUrl) {
        HTMLURL = htmlUrl;
    }

    public ArrayList<Button_Model> getButton_models() {
        return button_models;
    }

    /**
     * Stores the given list itself, not a copy, so later changes to it show through this model.
     */
    public void setButton_models(ArrayList<Button_Model> button_models) {
        this.button_models = button_models;
    }
}
