package com.lanbefen.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.lanbefen.model.Member;

import java.util.ArrayList;

/**
 * Suggestions for the member fields. Each row and the filter use Member.toString() (name, user id
 * and mobile number), so typing any of those finds the member; a picked item is the Member itself.
 */
public class MemberSuggestionAdapter extends ArrayAdapter<Member> {

    public MemberSuggestionAdapter(Context context, int layoutRes, ArrayList<Member> members) {
        super(context, layoutRes, members);
    }
}
