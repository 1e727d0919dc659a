/*
 * Flat bag of fields describing one expense entry and its review comments, filled through setters
 * and turned into JSON by toString with Gson. Without @SerializedName, each field is written under
 * its exact Java name, so pairs that differ only in case, such as Expense_Item_Id and
 * expense_Item_ID, are separate JSON keys with separate getters and setters. Amounts, miles, dates
 * and most yes/no values stay as raw strings with no parsing or checks here, while Result and
 * IsClientRelated are real booleans. No field is derived from another; callers decide which ones
 * to set.
 */
package com.mivaren.collpay.models;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class Form {
    /**
     * Fields left unset stay null, and a default Gson drops null fields, so toString lists only
     * the string fields a caller filled in.
     */
    private String updt_user;
    private String userid;
    private String device;
    private String specialPerson_name;
    private String specialPerson_comments;
    private String manager_comments;
    private String employees_comment;
    private String expenseAdmin_comments_for_flagged;
    private String expenseAdmin_comments_for_manager;
    private String expenseAdmin_comments_for_employee;
    private String from_city;
    private String from_state;
    private String to_city;
    private String to_state;
    /**
     * Amount is kept as text with no number format enforced, so "12.50" and "12,50" are both
     * stored and sent exactly as given.
     */
    private String amount;
    /**
     * The three alcohol fields have accessors written in lowercase after get or set, such as
     * getalchoholic_charges and setalcohol_amount, and their JSON keys keep these exact spellings.
     */
    private String alchoholic_charges;
    private String alcohol_during_business_hours;
    private String alcohol_amount;
    private String date;
    private String attendees;
    private String attendees_name;
    private String business_purpose;
    /**
     * status and manager_status are separate strings, and nothing here keeps them consistent with
     * each other.
     */
    private String status;
    /**
     * Expense_Item_Id and expense_Item_ID are two distinct fields and two distinct JSON keys;
     * getExpense_Item_Id and getExpense_Item_ID each read only their own field, so a value set
     * through one accessor is not visible through the other.
     */
    private String Expense_Item_Id;
    private String expense_Item_ID;
    private String manager_status;
    /**
     * Written through setlocation and read through getlocation, both lowercase after get or set,
     * unlike location_from and location_to.
     */
    private String location;
    private String ID;
    private String main_id;
    private String expense_description;
    private String Vou_Sr_No;
    /**
     * This has the same case split as the item ID: Expense_Type_Id and expense_Type_ID are
     * independent, each with its own getter and setter.
     */
    private String Expense_Type_Id;
    private String Expense_Reason;
    private String expense_Type_ID;
    private String expense_type;
    /**
     * Expense_Reason_2 and Expense_reason_2 are independent as well; getExpense_Reason_2 reads
     * only the first, and the second is written only through setExpense_reason_2 and seen only in
     * toString output.
     */
    private String Expense_Reason_2;
    private String Expense_reason_2;
    private String Contact_Journal;
    /**
     * Stored as a string, unlike the boolean IsClientRelated, so the JSON carries "true" in quotes
     * or whatever other text the caller passes.
     */
    private String IsEventRelated;
    private String EventTypeID;
    private String EventName;
    private String CMS_Manager_Name;
    private String booking_axion;
    private String Byodstipendtype;
    private String Exception_For;
    private String main_expense;
    private String Manager_Name;
    private String Client_Name;
    /**
     * Yes/no-style fields such as this one, IncludesCompanyRecords and HeavyMaterials are free
     * text; any value, including an empty string, is stored and serialized as given.
     */
    private String MoreThan6Days;
    private String location_from;
    private String location_to;
    private String Client_Code;
    private String IncludesCompanyRecords;
    private String HA_Status;
    private String HeavyMaterials;
    /**
     * Declared without private, so other classes in this package can read or write it directly, as
     * well as through getPeriod_from_date and setPeriod_from_date.
     */
    String period_from_date;
    private String paid_by;
    private String receipt_attached;
    private String starting_from;
    private String period_to_date;
    /**
     * miles, net_miles and commute_miles are independent strings; this class never computes
     * net_miles from the other two.
     */
    private String miles;
    private String net_miles;
    private String commute_miles;
    private String budget_code;
    private String business_purpose_axion;
    /**
     * Only a setter exists for this field (setclient_manager_name), so its value leaves the object
     * only through toString.
     */
    private String client_manager_name;
    /**
     * As a primitive boolean it starts false and can't be null, so it always appears in toString
     * output, for example "Result":false when never set.
     */
    private boolean Result;
    /**
     * Set and read as plain text; no identifier format is checked.
     */
    private String GUID;
    /**
     * The three EX_For fields are written under their capitalised keys EX_For_Category,
     * EX_For_Amount and EX_For_Comments.
     */
    private String EX_For_Category;
    private String EX_For_Amount;
    private String EX_For_Comments;

    /**
     * Serialized as period_date, not periodDate, while the accessors keep the Java names
     * getPeriodDate and setPeriodDate.
     */
    @SerializedName("period_date")
    private String periodDate;

    /**
     * Serialized as groupusername in all lowercase, while the accessors use getGroupUserName and
     * setGroupUserName.
     */
    @SerializedName("groupusername")
    private String groupUserName;
    /**
     * From_Zip and To_Zip are written under these capitalised keys; the To getter is spelled
     * getTo_zip and its setter setTo_Zip, and both act on To_Zip.
     */
    private String From_Zip;
    private String To_Zip;
    /**
     * Like Result, it is always serialized because a primitive boolean is never null; it is read
     * through getIsClientRelated rather than an is-prefixed getter.
     */
    private boolean IsClientRelated;
    /**
     * Differs from period_from_date only by its capital P, so Gson writes it under its own key,
     * Period_from_date; no getter or setter here touches it, so through this class it stays null
     * and is left out of toString.
     */
    private String Period_from_date;

    public String getAmount() {
        return amount;
    }

    public String getBooking_axion() {
        return booking_axion;
    }

    public String getBudget_code() {
        return budget_code;
    }

    public String getBusiness_purpose() {
        return business_purpose;
    }

    public String getBusiness_purpose_axion() {
        return business_purpose_axion;
    }

    public String getByodstipendtype() {
        return Byodstipendtype;
    }

    public String getCMS_Manager_Name() {
        return CMS_Manager_Name;
    }

    public String getClient_Code() {
        return Client_Code;
    }

    public String getClient_Name() {
        return Client_Name;
    }

    public String getCommute_miles() {
        return commute_miles;
    }

    public String getContact_Journal() {
        return Contact_Journal;
    }

    public String getDate() {
        return date;
    }

    public String getDevice() {
        return device;
    }

    public String getEX_For_Amount() {
        return EX_For_Amount;
    }

    public String getEX_For_Category() {
        return EX_For_Category;
    }

    public String getEX_For_Comments() {
        return EX_For_Comments;
    }

    public String getEmployees_comment() {
        return employees_comment;
    }

    public String getEventName() {
        return EventName;
    }

    public String getEventTypeID() {
        return EventTypeID;
    }

    public String getException_For() {
        return Exception_For;
    }

    public String getExpenseAdmin_comments_for_employee() {
        return expenseAdmin_comments_for_employee;
    }

    public String getExpenseAdmin_comments_for_flagged() {
        return expenseAdmin_comments_for_flagged;
    }

    public String getExpenseAdmin_comments_for_manager() {
        return expenseAdmin_comments_for_manager;
    }

    /**
     * Reads the lowercase-e field; getExpense_Item_Id below reads the other one.
     */
    public String getExpense_Item_ID() {
        return expense_Item_ID;
    }

    public String getExpense_Item_Id() {
        return Expense_Item_Id;
    }

    public String getExpense_Reason() {
        return Expense_Reason;
    }

    public String getExpense_Reason_2() {
        return Expense_Reason_2;
    }

    public String getExpense_Type_ID() {
        return expense_Type_ID;
    }

    public String getExpense_Type_Id() {
        return Expense_Type_Id;
    }

    public String getExpense_type() {
        return expense_type;
    }

    public String getFrom_Zip() {
        return From_Zip;
    }

    public String getFrom_city() {
        return from_city;
    }

    public String getFrom_state() {
        return from_state;
    }

    public String getGUID() {
        return GUID;
    }

    public String getGroupUserName() {
        return groupUserName;
    }

    public String getHA_Status() {
        return HA_Status;
    }

    public String getHeavyMaterials() {
        return HeavyMaterials;
    }

    public String getID() {
        return ID;
    }

    public String getIncludesCompanyRecords() {
        return IncludesCompanyRecords;
    }

    public boolean getIsClientRelated() {
        return IsClientRelated;
    }

    public String getIsEventRelated() {
        return IsEventRelated;
    }

    public String getLocation_from() {
        return location_from;
    }

    public String getLocation_to() {
        return location_to;
    }

    public String getMain_expense() {
        return main_expense;
    }

    public String getMain_id() {
        return main_id;
    }

    public String getManager_Name() {
        return Manager_Name;
    }

    public String getManager_comments() {
        return manager_comments;
    }

    public String getManager_status() {
        return manager_status;
    }

    public String getMiles() {
        return miles;
    }

    public String getMoreThan6Days() {
        return MoreThan6Days;
    }

    public String getNet_miles() {
        return net_miles;
    }

    public String getPaid_by() {
        return paid_by;
    }

    public String getPeriodDate() {
        return periodDate;
    }

    /**
     * Returns the package-visible period_from_date, not Period_from_date.
     */
    public String getPeriod_from_date() {
        return period_from_date;
    }

    public String getPeriod_to_date() {
        return period_to_date;
    }

    public String getReceipt_attached() {
        return receipt_attached;
    }

    public boolean getResult() {
        return Result;
    }

    public String getSpecialPerson_comments() {
        return specialPerson_comments;
    }

    public String getSpecialPerson_name() {
        return specialPerson_name;
    }

    public String getStarting_from() {
        return starting_from;
    }

    public String getStatus() {
        return status;
    }

    public String getTo_city() {
        return to_city;
    }

    public String getTo_state() {
        return to_state;
    }

    /**
     * The name has a lowercase zip, but it returns To_Zip, the same field that setTo_Zip writes.
     */
    public String getTo_zip() {
        return To_Zip;
    }

    public String getUpdt_user() {
        return updt_user;
    }

    public String getUserid() {
        return userid;
    }

    public String getVou_Sr_No() {
        return Vou_Sr_No;
    }

    /**
     * Accessors written in lowercase after get, like this one, keep the field's own spelling,
     * alchoholic_charges included.
     */
    public String getalchoholic_charges() {
        return alchoholic_charges;
    }

    public String getalcohol_amount() {
        return alcohol_amount;
    }

    public String getalcohol_during_business_hours() {
        return alcohol_during_business_hours;
    }

    public String getattendees() {
        return attendees;
    }

    public String getattendees_name() {
        return attendees_name;
    }

    public String getexpense_description() {
        return expense_description;
    }

    public String getlocation() {
        return location;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBooking_axion(String booking_axion) {
        this.booking_axion = booking_axion;
    }

    public void setBudget_code(String budget_code) {
        this.budget_code = budget_code;
    }

    public void setBusiness_purpose(String business_purpose) {
        this.business_purpose = business_purpose;
    }

    public void setBusiness_purpose_axion(String business_purpose_axion) {
        this.business_purpose_axion = business_purpose_axion;
    }

    /**
     * The parameter differs from the field only in its first letter, so the bare name
     * Byodstipendtype refers to the field; the other setters below that omit this. rely on the
     * same case difference.
     */
    public void setByodstipendtype(String byodstipendtype) {
        Byodstipendtype = byodstipendtype;
    }

    public void setCMS_Manager_Name(String CMS_Manager_Name) {
        this.CMS_Manager_Name = CMS_Manager_Name;
    }

    public void setClient_Code(String client_Code) {
        Client_Code = client_Code;
    }

    public void setClient_Name(String client_Name) {
        Client_Name = client_Name;
    }

    public void setCommute_miles(String commute_miles) {
        this.commute_miles = commute_miles;
    }

    public void setContact_Journal(String contact_Journal) {
        Contact_Journal = contact_Journal;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setEX_For_Amount(String EX_For_Amount) {
        this.EX_For_Amount = EX_For_Amount;
    }

    public void setEX_For_Category(String EX_For_Category) {
        this.EX_For_Category = EX_For_Category;
    }

    public void setEX_For_Comments(String EX_For_Comments) {
        this.EX_For_Comments = EX_For_Comments;
    }

    public void setEmployees_comment(String employees_comment) {
        this.employees_comment = employees_comment;
    }

    public void setEventName(String eventName) {
        EventName = eventName;
    }

    public void setEventTypeID(String eventTypeID) {
        EventTypeID = eventTypeID;
    }

    public void setException_For(String exception_For) {
        Exception_For = exception_For;
    }

    public void setExpenseAdmin_comments_for_employee(String expenseAdmin_comments_for_employee) {
        this.expenseAdmin_comments_for_employee = expenseAdmin_comments_for_employee;
    }

    public void setExpenseAdmin_comments_for_flagged(String expenseAdmin_comments_for_flagged) {
        this.expenseAdmin_comments_for_flagged = expenseAdmin_comments_for_flagged;
    }

    public void setExpenseAdmin_comments_for_manager(String expenseAdmin_comments_for_manager) {
        this.expenseAdmin_comments_for_manager = expenseAdmin_comments_for_manager;
    }

    /**
     * Writes expense_Item_ID only; setExpense_Item_Id next writes the capitalised field.
     */
    public void setExpense_Item_ID(String expense_Item_ID) {
        this.expense_Item_ID = expense_Item_ID;
    }

    public void setExpense_Item_Id(String expense_Item_Id) {
        Expense_Item_Id = expense_Item_Id;
    }

    public void setExpense_Reason(String expense_Reason) {
        Expense_Reason = expense_Reason;
    }

    public void setExpense_Reason_2(String expense_Reason_2) {
        Expense_Reason_2 = expense_Reason_2;
    }

    public void setExpense_Type_ID(String expense_Type_ID) {
        this.expense_Type_ID = expense_Type_ID;
    }

    public void setExpense_Type_Id(String expense_Type_Id) {
        Expense_Type_Id = expense_Type_Id;
    }

    /**
     * This is the only way to set Expense_reason_2, and no getter here returns it.
     */
    public void setExpense_reason_2(String expense_reason_2) {
        Expense_reason_2 = expense_reason_2;
    }

    public void setExpense_type(String expense_type) {
        this.expense_type = expense_type;
    }

    public void setFrom_Zip(String from_Zip) {
        From_Zip = from_Zip;
    }

    public void setFrom_city(String from_city) {
        this.from_city = from_city;
    }

    public void setFrom_state(String from_state) {
        this.from_state = from_state;
    }

    public void setGUID(String GUID) {
        this.GUID = GUID;
    }

    public void setGroupUserName(String groupUserName) {
        this.groupUserName = groupUserName;
    }

    public void setHA_Status(String HA_Status) {
        this.HA_Status = HA_Status;
    }

    public void setHeavyMaterials(String heavyMaterials) {
        HeavyMaterials = heavyMaterials;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setIncludesCompanyRecords(String includesCompanyRecords) {
        IncludesCompanyRecords = includesCompanyRecords;
    }

    public void setIsClientRelated(boolean isClientRelated) {
        IsClientRelated = isClientRelated;
    }

    public void setIsEventRelated(String isEventRelated) {
        IsEventRelated = isEventRelated;
    }

    public void setLocation_from(String location_from) {
        this.location_from = location_from;
    }

    public void setLocation_to(String location_to) {
        this.location_to = location_to;
    }

    public void setMain_expense(String main_expense) {
        this.main_expense = main_expense;
    }

    public void setMain_id(String main_id) {
        this.main_id = main_id;
    }

    public void setManager_Name(String manager_Name) {
        Manager_Name = manager_Name;
    }

    public void setManager_comments(String manager_comments) {
        this.manager_comments = manager_comments;
    }

    public void setManager_status(String manager_status) {
        this.manager_status = manager_status;
    }

    public void setMiles(String miles) {
        this.miles = miles;
    }

    public void setMoreThan6Days(String moreThan6Days) {
        MoreThan6Days = moreThan6Days;
    }

    public void setNet_miles(String net_miles) {
        this.net_miles = net_miles;
    }

    public void setPaid_by(String paid_by) {
        this.paid_by = paid_by;
    }

    public void setPeriodDate(String periodDate) {
        this.periodDate = periodDate;
    }

    /**
     * Sets the package-visible lowercase field; the capital-P Period_from_date is untouched.
     */
    public void setPeriod_from_date(String period_from_date) {
        this.period_from_date = period_from_date;
    }

    public void setPeriod_to_date(String period_to_date) {
        this.period_to_date = period_to_date;
    }

    public void setReceipt_attached(String receipt_attached) {
        this.receipt_attached = receipt_attached;
    }

    public void setResult(boolean result) {
        Result = result;
    }

    public void setSpecialPerson_comments(String specialPerson_comments) {
        this.specialPerson_comments = specialPerson_comments;
    }

    public void setSpecialPerson_name(String specialPerson_name) {
        this.specialPerson_name = specialPerson_name;
    }

    public void setStarting_from(String starting_from) {
        this.starting_from = starting_from;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Writes To_Zip, which is read back with getTo_zip.
     */
    public void setTo_Zip(String to_Zip) {
        To_Zip = to_Zip;
    }

    public void setTo_city(String to_city) {
        this.to_city = to_city;
    }

    public void setTo_state(String to_state) {
        this.to_state = to_state;
    }

    public void setUpdt_user(String updt_user) {
        this.updt_user = updt_user;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setVou_Sr_No(String vou_Sr_No) {
        Vou_Sr_No = vou_Sr_No;
    }

    public void setalchoholic_charges(String alchoholic_charges) {
        this.alchoholic_charges = alchoholic_charges;
    }

    public void setalcohol_amount(String alcohol_amount) {
        this.alcohol_amount = alcohol_amount;
    }

    public void setalcohol_during_business_hours(String alcohol_during_business_hours) {
        this.alcohol_during_business_hours = alcohol_during_business_hours;
    }


    public void setattendees(String attendees) {
        this.attendees = attendees;
    }

    public void setattendees_name(String attendees_name) {
        this.attendees_name = attendees_name;
    }
    /**
     * The value is never returned by a getter and appears only in toString JSON, under
     * client_manager_name.
     */
    public void setclient_manager_name(String client_manager_name) {
        this.client_manager_name = client_manager_name;
    }
    public void setexpense_description(String expense_description) {
        this.expense_description = expense_description;
    }
    public void setlocation(String location) {
        this.location = location;
    }

    @Override
    public String toString() {
        // Builds a fresh Gson on every call and reflects over all fields, so the cost grows with
        // this long field list. Null strings are left out under default Gson settings, and the two
        // booleans are always written; for example, with only amount set to "20", the output holds
        // just amount, Result and IsClientRelated.
        return new Gson().toJson(this);
    }
}
