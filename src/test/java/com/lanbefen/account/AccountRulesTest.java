/*
 * Checks Member's three comparators. It loads three members from JSON with Gson, sorts that one
 * list by each comparator in turn, and compares the resulting order of names.
 */
package com.lanbefen.account;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanbefen.model.Member;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The downline list's three sort orders (the job test sorts by one of them through the screen):
 * each puts the highest amount first, and a missing amount last.
 */
public class AccountRulesTest {

    @Test
    public void downlineSortsPutTheHighestAmountFirst() {
        // Worked case: outstanding amounts 50, 5 and 0.5 give B A C. DMT balances 9 and 1, with
        // B's missing, give C A B. Recharge balances 300, 30 and 3 also give C A B. The JSON keys
        // must match Member's serialized names, or Gson leaves those fields unset.
        ArrayList<Member> members = new Gson().fromJson(
                "[{\"Name\":\"A\",\"OSAmount\":5,\"DmrBalance\":1,\"RchBalance\":30},"
                        + "{\"Name\":\"B\",\"OSAmount\":50,\"RchBalance\":3},"
                        + "{\"Name\":\"C\",\"OSAmount\":0.5,\"DmrBalance\":9,\"RchBalance\":300}]",
                new TypeToken<ArrayList<Member>>() {}.getType());
        Collections.sort(members, Member.OUTSTANDING_COMPARATOR);
        assertEquals("B A C", names(members));
        Collections.sort(members, Member.DMT_BALANCE_COMPARATOR);
        assertEquals("C A B", names(members));
        Collections.sort(members, Member.RCH_BALANCE_COMPARATOR);
        assertEquals("C A B", names(members));
    }

    private static String names(ArrayList<Member> members) {
        StringBuilder names = new StringBuilder();
        for (Member member : members) {
            // Adds a single space only between names, so three members read as "B A C" with no
            // leading space.
            names.append(names.length() == 0 ? "" : " ").append(member.getName());
        }
        return names.toString();
    }
}
