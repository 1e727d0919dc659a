/*
 * Holds a manager id and name that the constructor sets once, id first, then name. The class has
 * no setters, so the pair cannot change after construction.
 */
package com.mivaren.collpay.models;

public class ExpenseManager {

    private String managerName, managerID;

    public ExpenseManager(String managerID, String managerName){
        this.managerID = managerID;
        this.managerName = managerName;
    }

    public String getManagerID() {
        return managerID;
    }

    public String getManagerName() {
        return managerName;
    }


}
