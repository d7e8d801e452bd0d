package com.lanbefen.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lanbefen.model.StateItem;

import java.util.ArrayList;

/**
 * Suggestion list of the activation form's state field: one row per state in the given row layout,
 * showing and filtering on the state name (StateItem.toString()).
 */
public class StateAdapter extends android.widget.ArrayAdapter<StateItem> {

    public StateAdapter(@NonNull Context context, int resource, @NonNull ArrayList<StateItem> states) {
        super(context, resource, states);
    }
}
