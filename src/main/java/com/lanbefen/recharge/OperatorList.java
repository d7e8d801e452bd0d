/*
 * Supplies the operator choices for the recharge screens and maps numeric operator ids back to
 * icon resources. Each get*Operators method builds a new list whose first entry is a "Select
 * Operator" placeholder with id "-1", followed by entries that each pair a display name, a string
 * id and an icon. getOperatorIcon has a branch for every id in those lists except the placeholder,
 * plus extra ids that appear in no list. An unknown id, such as the placeholder's -1, gets the
 * generic operator icon.
 */
package com.lanbefen.recharge;

import in.brironia.R;

import java.util.ArrayList;

public class OperatorList {
    public static ArrayList<Object> cachedOperators;

    static {
        new ArrayList<>();
    }

    /**
     * Static, unlike the other list builders, so callers need no OperatorList instance; each call
     * returns a fresh list, so one caller's changes never reach another. The two last entries
     * share an icon but carry different ids, 37 and 7.
     */
    public static ArrayList<Operator> getPrepaidOperators(){
        ArrayList<Operator> prepaidOperators = new ArrayList<>();
        // RechargePresenter compares operator names against this placeholder text to reject an
        // unchosen operator, so the name must stay in step with those checks; its id -1 has no
        // branch in getOperatorIcon.
        prepaidOperators.add(new Operator("Select Operator", "-1", R.mipmap.ic_shimmer_logo));
        prepaidOperators.add(new Operator("AIRTEL", "2", R.drawable.ic_airtel));
        prepaidOperators.add(new Operator("IDEA", "6", R.drawable.ic_idea));
        prepaidOperators.add(new Operator("VODAFONE", "21", R.drawable.ic_vodafone));
        prepaidOperators.add(new Operator("JIO", "15", R.drawable.ic_jio));
        prepaidOperators.add(new Operator("BSNL SPECIAL", "37",R.drawable.ic_bsnl));
        prepaidOperators.add(new Operator("BSNL NORMAL", "7",R.drawable.ic_bsnl));

        return prepaidOperators;
    }

    /**
     * Parses a string literal with Integer.parseInt in each comparison and returns at the first
     * match, so the order of branches only matters if an id is repeated. Several ids share one
     * icon: 37 and 7 return the same drawable, as do 56 and 57, and 64 and 65. Example: 28 matches
     * the branch returning the mipmap used by the DTH list entry with id "28"; 99 matches nothing
     * and falls through to the generic icon.
     */
    public int getOperatorIcon(int operatorId) {
        if(operatorId==Integer.parseInt("2")){           // prepaidAirtel
            return R.drawable.ic_airtel;
        }else if(operatorId==Integer.parseInt("6")){      // prepaidIdea
            return R.drawable.ic_idea;
        }else if(operatorId==Integer.parseInt("21")){     // prepaidVodafone
            return R.drawable.ic_vodafone;
        }else if(operatorId==Integer.parseInt("37")){     // prepaidbsnlSpecial
            return R.drawable.ic_bsnl;
        }else if(operatorId==Integer.parseInt("7")){      // prepaidbsnl
            return R.drawable.ic_bsnl;
        }else if(operatorId==Integer.parseInt("17")){
            return R.mipmap.sundirect;
        }else if(operatorId==Integer.parseInt("1")){
            return R.drawable.ic_docomo_svg;
        }else if(operatorId==Integer.parseInt("39")){
            return R.drawable.ic_docomo_svg;
        }else if(operatorId==Integer.parseInt("15")){     // prepaidJio
            return R.drawable.ic_jio;
        }else if(operatorId==Integer.parseInt("58")){
            return R.drawable.ic_jio;
        }else if(operatorId==Integer.parseInt("4")){     // dthAirtel
            return R.mipmap.airteltv;
        }else if(operatorId==Integer.parseInt("28")){     // dthDish
            return R.mipmap.dishtv;
        }else if(operatorId==Integer.parseInt("30")){     // dthSundirect
            return R.mipmap.sundirect;
        }else if(operatorId==Integer.parseInt("29")){     // dthBigTv
            return R.mipmap.bigtv;
        }else if(operatorId==Integer.parseInt("5")){     // dthTataSky
            return R.mipmap.tatasky;
        }else if(operatorId==Integer.parseInt("8")){     // dthVideocondth
            return R.mipmap.videocondth;
        }else if(operatorId==Integer.parseInt("66")){
            return R.drawable.ic_airtel;
        }else if(operatorId==Integer.parseInt("68")){
            return R.drawable.ic_bsnl;
        }else if(operatorId==Integer.parseInt("52")){      // ugvcl
            return R.mipmap.ugvcl;
        }else if(operatorId==Integer.parseInt("53")){      // pgvcl
            return R.mipmap.pgvcl;
        }else if(operatorId==Integer.parseInt("54")){      // dgvcl
            return R.mipmap.dgvcl;
        }else if(operatorId==Integer.parseInt("55")){      // mgvcl
            return R.mipmap.mgvcl;
        }else if(operatorId==Integer.parseInt("56")){      // torrentPower
            return R.mipmap.torrent_power;
        }else if(operatorId==Integer.parseInt("57")){      // torrentPower
            return R.mipmap.torrent_power;
        }else if(operatorId==Integer.parseInt("64")){      // upclRural
            return R.mipmap.upcl;
        }else if(operatorId==Integer.parseInt("65")){      // upclUrban
            return R.mipmap.upcl;
        }
        else if(operatorId==Integer.parseInt("34")){      // postpaidAIRTEL
            return R.drawable.ic_airtel;
        }
        else if(operatorId==Integer.parseInt("32")){      // postpaidIDEA
            return R.drawable.ic_idea;
        }
        else if(operatorId==Integer.parseInt("27")){      // postpaidVODAFONE
            return R.drawable.ic_vodafone;
        }else if(operatorId==Integer.parseInt("31")){
            return R.drawable.ic_docomo_svg;
        }
        else if(operatorId==Integer.parseInt("19")){      // postpaidBsnl
            return R.drawable.ic_bsnl;
        }else if(operatorId==Integer.parseInt("59")){      // postpaidJio
            return R.drawable.ic_jio;
        }else if(operatorId==Integer.parseInt("44")){
            return R.mipmap.money_transfer;
        }else if(operatorId==Integer.parseInt("45")){
            return R.mipmap.money_transfer;
        }else if(operatorId==Integer.parseInt(("60"))){
            return R.mipmap.adani_gas;
        }else if(operatorId==Integer.parseInt(("61"))){
            return R.mipmap.gujrat_gas;
        }else if(operatorId==Integer.parseInt(("62"))){
            return R.mipmap.vadodara;
        }
        // Reached for -1 and for any id without a branch above.
        return R.mipmap.operater;
    }

    /**
     * Its ids match the DTH branches of getOperatorIcon, and its six display names are exactly the
     * strings RechargePresenter.normalizeOperatorName rewrites before a request, so renaming an
     * entry here needs the same edit there.
     */
    public ArrayList<Operator> getDthOperators() {
        ArrayList<Operator> dthOperators = new ArrayList<>();
        dthOperators.add(new Operator("Select Operator", "-1", R.mipmap.ic_shimmer_logo));
        dthOperators.add(new Operator("AIRTEL DTH", "4", R.mipmap.airteltv));
        dthOperators.add(new Operator("DISH TV", "28", R.mipmap.dishtv));
        dthOperators.add(new Operator("SUN TV", "30", R.mipmap.sundirect));
        dthOperators.add(new Operator("BIG TV", "29", R.mipmap.bigtv));
        dthOperators.add(new Operator("TATA SKY", "5", R.mipmap.tatasky));
        dthOperators.add(new Operator("Videocon D2H", "8",R.mipmap.videocondth));

        return dthOperators;
    }

    /**
     * Holds only the placeholder and two entries, ids 64 and 65, which share one icon.
     */
    public ArrayList<Operator> getElectricityOperators() {
        ArrayList<Operator> electricityOper = new ArrayList<>();
        electricityOper.add(new Operator("Select Operator", "-1", R.mipmap.ic_shimmer_logo));
        electricityOper.add(new Operator("UPPCL (RURAL) - Uttar Pradesh", "64", R.mipmap.upcl));
        electricityOper.add(new Operator("UPPCL (URBAN) - Uttar Pradesh", "65",R.mipmap.upcl));

        return electricityOper;
    }

    /**
     * Postpaid ids differ from those of the matching prepaid entries, for example 34 here against
     * 2 in the prepaid list, yet getOperatorIcon returns the same drawable for both ids.
     */
    public ArrayList<Operator> getPostpaidOperators() {
        ArrayList<Operator> postpaidOption = new ArrayList<>();
        postpaidOption.add(new Operator("Select Operator", "-1", R.mipmap.ic_shimmer_logo));
        postpaidOption.add(new Operator("AIRTEL POSTPAID", "34",R.drawable.ic_airtel));
        postpaidOption.add(new Operator("IDEA POSTPAID" , "32",R.drawable.ic_idea));
        postpaidOption.add(new Operator("VODAFONE POSTPAID" , "27",R.drawable.ic_vodafone));
        postpaidOption.add(new Operator("BSNL POSTPAID" , "19",R.drawable.ic_bsnl));
        postpaidOption.add(new Operator("JIO POSTPAID" ,  "59",R.drawable.ic_jio));

        return postpaidOption;
    }

}
