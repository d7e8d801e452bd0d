package com.lanbefen.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One state of the activation form's state list (UserActivation.asmx/SelectStates). The text
 * shown and filtered in the suggestion list is the state name.
 */
public class StateItem {

    @Expose
    @SerializedName("StateID")
    private Integer id;
    @Expose
    @SerializedName("StateName")
    private String name;

    public Integer getId() {
        return id;
    }

    @Override
    public String toString() {
        return name;
    }
}
