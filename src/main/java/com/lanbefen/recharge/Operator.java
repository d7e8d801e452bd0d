package com.lanbefen.recharge;

/**
 * One entry of the OperatorList tables: display name, operator id as sent to the server, and the
 * icon shown beside it. toString() is the name, because the screens read
 * spinner.getSelectedItem().toString() as the operator name.
 */
public class Operator {
    private String name;
    private String id;
    private int icon;

    public Operator(String name, String id, int icon) {
        this.name = name;
        this.id = id;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public int getIcon() {
        return icon;
    }

    @Override
    public String toString() {
        return name;
    }
}
