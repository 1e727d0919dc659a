/*
 * Holds one record of a server response as a flat set of fields, most of them Strings, which Gson
 * fills by matching JSON keys to field names; two fields carry @SerializedName so they bind to
 * keys spelled differently from the field. Nested records arrive as arrays of other model types
 * and as one Form object. There is no shared or static state, and no method reads more than one
 * field, so getters and setters can be called in any order. Nearly every getter returns its field
 * as stored and every setter stores its argument unchanged. The exceptions are five amount
 * getters, which pass the raw string through ExpenseUtils.formatAmount on each read.
 */
package com.mivaren.collpay.models;

import com.google.gson.annotations.SerializedName;

import com.mivaren.collpay.utility.ExpenseUtils;

import java.io.Serializable;
import java.util.Date;

/**
 * Declares no constructor, so only the implicit no-argument one exists. When Gson builds an
 * instance it uses that constructor, and any field whose key is missing from the JSON keeps its
 * Java default: null for Strings, arrays, Integer and Date, false for boolean, 0 for int. No
 * serialVersionUID is declared, so Java serialization computes one from the class shape. Adding,
 * removing or retyping a field changes that value, and bytes written before the change then fail
 * to read back with InvalidClassException.
 */
public class Result implements Serializable {
    private String Additional_approval_manager;
    private String Approval_For;
    private String Approval_Status;
    private String Approve_Payment_Date;
    private String Assigned_Sales_Rep;
    private String Assistant_Name;
    private String Assistant_Phone;
    /**
     * The field shares its simple name with its element type. In declarations the name still means
     * the type, but in an expression a bare AttachmentList resolves to this field, because Java
     * prefers a variable when a name could be either. Reaching a static member of the type from
     * inside this class therefore needs the fully qualified name, as the setter's parameter writes
     * it. The same applies to AuditList, BuHeadList, ContactJournalList, Form and LineItem.
     */
    private AttachmentList[] AttachmentList;
    private String Attendees;
    private String Attendees_user;
    /**
     * Public, like ContactJournalList, so code elsewhere can read or replace the array directly
     * without getAuditList or setAuditList. Any rule later added to those accessors would not
     * cover that direct access. Gson fills public and private fields alike.
     */
    public com.mivaren.collpay.models.AuditList[] AuditList;
    private String Auditor_Note;
    private String Auditor_Note_By;
    private String Auditor_Note_On;
    private String Auditor_Reject_Reason;
    private String BU;
    private String Bank_Name;
    private String BillingCompany;
    private String Birthday;
    private String Birthday_UID;
    private BuHeadList[] BuHeadList;
    private String Budget_Code;
    private String BusinessAddress;
    private String BusinessPhoneExtension;
    private String BusinessUnitHead;
    private String Business_Address_City;
    private String Business_Address_Country;
    private String Business_Address_State;
    private String Business_Email;
    private String Business_Email_2;
    private String Business_Fax;
    private String Business_Phone;
    private String Business_Phone_2;
    private String Business_Zip;
    private String C2C_entry;
    private String CMS_Manager_Name;
    private String Call_Added_Date;
    private String Call_Remove_Date;
    private String Check_Notes;
    /**
     * Unlike amount, Total_Amount, Old_Total_Amount, EX_For_Amount and alcohol_amount, this
     * amount-like String is returned by its getter exactly as stored, without
     * ExpenseUtils.formatAmount; the same is true of Remaining_Expense_Limit. Code that shows it
     * beside a formatted amount gets the raw server text.
     */
    private String Cheque_Amt;
    private String Cheque_Date;
    private String Cheque_Issue_Date;
    private String Cheque_No;
    private String Client_Code;
    private String Client_Name;
    private String Color_Map;
    private String Company;
    private String Contact;
    public ContactJournalList[] ContactJournalList;
    private String Contact_By;
    private String Contact_Journal;
    private String Contact_Type;
    /**
     * Created_Date here and Created_date below are separate fields, bound to keys that differ only
     * in case. A response that sends "Created_date" fills only the second, so getCreated_Date
     * stays null. Code that must handle either spelling has to check both getters.
     */
    private String Created_Date;
    private String Created_User;
    private String Created_date;
    /**
     * One of several creation-date fields with near-identical names: Crtd_Date (getCrtd_Date),
     * crtd_date (getcrtd_date), crt_date (getCrtDate), crtd_timestamp, and
     * Created_Date/Created_date. Each getter reads only its own field, and Gson fills only the
     * field whose spelling matches the key. Picking the wrong getter yields null rather than a
     * date.
     */
    private String Crtd_Date;
    private String Crtd_User;
    private String Customer_ID;
    private String Declined_Reason;
    private String Department;
    private String Division;
    private String Do_Not_Survey;
    private String Do_Not_show;
    private String Do_not_call;
    private String Document_Receipt_Date;
    private String EX_For_Amount;
    private String EX_For_Category;
    private String EX_For_Comments;
    private String ElapsedTime;
    private String Email_Id;
    private String End_client;
    private String Entered_by;
    private String Entry_Type;
    private String Ethnicity;
    private String EventName;
    private String EventTypeID;
    private String Exception_For;
    private String Exp_ID;
    private String Expanse_Items_ID;
    private String Expense_Item;
    private String Expense_Item_Id;
    private String Expense_Item_Name;
    private String Expense_Reason;
    private String Expense_Reason_2;
    private String Expense_Type;
    private String Expense_Type_ID;
    private String Expense_Type_Id;
    private String Expense_Type_Name;
    private String Expense_for;
    private String Expense_period_from;
    private String Expense_reason_2;
    private String First_Name;
    /**
     * A single nested object rather than an array; it is null until a "Form" key is parsed or
     * setForm is called. Java serialization of this object also writes the Form, so Form must be
     * Serializable whenever this field is non-null, or writeObject throws
     * NotSerializableException. The same holds for the elements of the five array fields.
     */
    private Form Form;
    private String From_Zip;
    private String FullName;
    private String Full_Name;
    private String GCI_ID;
    private String GUID;
    private String Gender;
    private String Gifts_Type;
    private String HA_Status;
    /**
     * Primitive boolean, so a response without "HasError" leaves it false, and getHasError cannot
     * tell a missing flag from an explicit false. The same holds for IsLimitExhausted, IsManager,
     * IsMultipleBuHead, Result and isChecked.
     */
    private boolean HasError;
    private String HeavyMaterials;
    private String Higher_Decline_reason;
    private String Higher_approval_Notes;
    private String Higher_approval_manager;
    private String History;
    private String History_Count;
    private String Hobbies;
    private String Holiday_Cards;
    private String Home_Address;
    private String Home_Address_City;
    private String Home_Address_Country;
    private String Home_Address_State;
    private String Home_Phone;
    private String Home_Zip;
    /**
     * ID and the lowercase iD further down are separate fields, read by getID and getiD; GUID and
     * gUID work the same way. Gson binds "ID" to this field and "iD" to the other, and a key such
     * as "Id" matches neither.
     */
    private String ID;
    private String Inactive;
    private String Inactive_Reason;
    private String IncludesCompanyRecords;
    private String IsClientRelated;
    private String IsEventRelated;
    private boolean IsLimitExhausted;
    /**
     * The accessors for this field follow JavaBeans boolean naming, isManager and setManager, so a
     * bean-based tool sees a property called manager. Gson ignores accessors and binds the JSON
     * key "IsManager" straight to the field.
     */
    private boolean IsManager;
    private boolean IsMultipleBuHead;
    /**
     * IsOnBehalf and IsOnbehalf differ in the case of one letter and are independent: each has its
     * own getter and setter, and setting one never changes the other. Onbehalf is a third,
     * separate field.
     */
    private String IsOnBehalf;
    private String IsOnbehalf;
    private String IsOutOfficeEvents;
    private String IsOutOfficeEventsDate;
    private String IsOutOfficeEventsUser;
    private String IsRef;
    private String IsRefDate;
    private String IsRefUser;
    private String Job_Title;
    private String LOB;
    private String Last_Name;
    private String Limit_Message;
    /**
     * Null when the response has no "LineItem" key, and a zero-length array when it sends an empty
     * JSON array, so callers that iterate getLineItem need to handle both cases. The array is held
     * by reference, so setLineItem and getLineItem share it with the caller.
     */
    private LineItem[] LineItem;
    private String Location;
    private String MSP_VMO;
    private String MainRegion;
    private String Manager_EmailId;
    private String Manager_Full_Name;
    private String Manager_ID;
    private String Manager_Lead_Referrals;
    private String Manager_Name;
    private String Manager_group;
    private String Middle_Name;
    private String Mobile_Phone;
    private String MoreThan6Days;
    private String Moved_to_solomon_on;
    private String Multiple;
    private String Nic_Name;
    private String Notes;
    private String Old_Total_Amount;
    private String OnBehalf_Approved_by;
    private String Onbehalf;
    private String Outlook_msg_id;
    private String Pager;
    private String ParentSNo;
    private String Password;
    private String Payment_by;
    private String Period_from_date;
    private String Personal_Email;
    private String Prev_Company;
    private String Prop1;
    private String Prop2;
    private String Prop3;
    private String Prop4;
    private String RTB;
    private String RTP;
    private String Region;
    private String Relationship_Type;
    private String Relocation_id;
    private String Remaining_Expense_Limit;
    private String Reports_To;
    private String Reports_To_ID;
    private String Req_ID;
    /**
     * Shares its name with the enclosing class. Inside this class, a bare Result in an expression
     * resolves to this boolean rather than to the type, because Java prefers a variable when a
     * simple name could be either. As a primitive it reads false when the key is missing.
     */
    private boolean Result;
    private String SNO;
    private String Sales_Rep;
    private String Sbu_ClientGroup;
    private String SchID;
    private String Sec_Sales_Rep;
    private String Solomon_Note;
    private String Solomon_Note_By;
    private String Solomon_Note_On;
    private String Solomon_Voucher_No;
    private String Stakeholder;
    /**
     * Status and the lowercase status field further down bind different JSON keys, and getStatus
     * and setStatus touch only this capitalised one. The same split exists for Region and region,
     * Location and location, LOB and lob, and Attendees and attendees.
     */
    private String Status;
    private String Subject;
    private String Submit_Date;
    private String TCU_Skills;
    private String TCU_Skills_Details;
    private String Task_Notes;
    private String Task_Status;
    private String Ter_Sales_Rep;
    private String ThirdPartyClient;
    private String ThirdPartyManager;
    private String To_Zip;
    private String Total_Amount;
    private String UnApproved;
    private String UnapprovedReason;
    private String Updated_Date;
    private String Updated_User;
    private String Updt_Date;
    private String Updt_User;
    private String User_Declined_Reason;
    private String User_Type;
    private String User_level;
    private String Verified_Date;
    private String Verified_User;
    private String Vou_End_Date;
    private String Vou_Sr_No;
    private String Vou_Start_Date;
    private String Work_Anniversary;
    private String Work_Anniversary_UID;
    private String alchoholic_charges;
    private String alcohol_amount;
    private String alcohol_during_business_hours;
    private String amount;
    private String attachID;
    private String attachment;
    private String attachmentData;
    private String attendees;
    private String attendees_name;
    private String booking_axion;
    /**
     * Lowercase budget_code is reached only through getbudget_code and setBbudget_code.
     * getBudget_code and setBudget_code, despite the lowercase c, read and write the capitalised
     * Budget_Code, which is the same field that getBudget_Code and setBudget_Code use.
     */
    private String budget_code;
    private String business_purpose;
    private String business_purpose_axion;
    @SerializedName("Byodstipendtype")
    private String byOdStipendType;
    private String call_date;
    private String client_Preferences;
    private String client_code;
    /**
     * Primitive int, so a missing "client_id" key leaves 0, which cannot be told apart from a real
     * 0. It is separate from the String fields Client_Code and client_code. count below behaves
     * the same way.
     */
    private int client_id;
    private String client_manager_name;
    private String commute_miles;
    private int count;
    private String created_By;
    private String crt_date;
    private String crtd_date;
    private String crtd_timestamp;
    private String crtd_user;
    private String date;
    private String device;
    private String editTemp;
    private String employees_comment;
    private String expenseAdmin_comments_for_employee;
    private String expenseAdmin_comments_for_flagged;
    private String expenseAdmin_comments_for_manager;
    private String expense_Item_ID;
    private String expense_Type_ID;
    private String expense_description;
    private String expense_type;
    private String fileExt;
    private String fileType;
    private String filename;
    private String from_city;
    private String from_state;
    private String gUID;
    @SerializedName("groupusername")
    private String groupUserName;
    private String hold_for_user;
    private String iD;
    /**
     * Primitive, so it is false after construction and after Gson parses a response without an
     * "isChecked" key. Apart from parsing, the only way code here changes it is setisChecked.
     */
    private boolean isChecked;
    private String journalID;
    private String lob;
    private String location;
    private String location_from;
    private String location_to;
    private String log_User;
    private String lupd_date;
    private String lupd_user;
    private String main_expense;
    private String main_id;
    private String managerID;
    private String managerName;
    private String manager_comments;
    private String manager_status;
    private String message;
    private String miles;
    private String net_miles;
    private String note_change_manger;
    /**
     * Integer rather than int, so a missing key leaves null and code can tell absence from 0.
     * Unboxing it, as in int id = getNotificationID(), throws NullPointerException when the value
     * is null. notificationTypeID and typeID behave the same way.
     */
    private Integer notificationID;
    private Integer notificationTypeID;
    private String objectId;
    private String org_id;
    private String paid_by;
    private String paid_by_Mivaren;
    private String paid_by_Employee;
    private String period;
    /**
     * Package-private, unlike the fields around it. Classes in com.mivaren.collpay.models can
     * read or write it without going through getPeriod_from_date or setPeriod_from_date.
     */
    String period_from_date;
    private String period_to_date;
    private String receipt_attached;
    private String region;
    private String rid;
    private String specialPerson_comments;
    private String specialPerson_name;
    private String starting_from;
    private String status;
    private String statusByHA;
    private String statusByManager;
    private String to_city;
    private String to_state;
    private String top_20;
    private String type;
    private Integer typeID;
    private String updt_date;
    private String updt_user;
    private String user_field6;
    private String userid;
    private String vouSrNo;
    /**
     * The only Date field; the other dates, such as Vou_Start_Date, are Strings. Dates compare by
     * time, whereas Strings compare character by character, so "10/01" sorts before "9/01" because
     * '1' precedes '9'. The field binds to the key "voucherStartDateForSorting" and otherwise
     * stays null until setVoucherStartDateForSorting is called.
     */
    private Date voucherStartDateForSorting;

    public String getAdditional_approval_manager() {
        return this.Additional_approval_manager;
    }

    /**
     * Formats on every call rather than at parse time: the stored amount stays the raw string, and
     * ExpenseUtils.formatAmount runs each time this getter is called. So setAmount("12.5")
     * followed by getAmount() returns formatAmount("12.5"), which need not equal "12.5". Gson
     * reads the field directly, so it writes the raw value back out.
     */
    public String getAmount() {
        return ExpenseUtils.formatAmount(this.amount);
    }

    public String getApproval_For() {
        return this.Approval_For;
    }

    public String getApproval_Status() {
        return this.Approval_Status;
    }

    public String getApprove_Payment_Date() {
        return this.Approve_Payment_Date;
    }

    public String getAssigned_Sales_Rep() {
        return this.Assigned_Sales_Rep;
    }

    public String getAssistant_Name() {
        return this.Assistant_Name;
    }

    public String getAssistant_Phone() {
        return this.Assistant_Phone;
    }

    public String getAttachID() {
        return this.attachID;
    }

    public String getAttachment() {
        return this.attachment;
    }

    public String getAttachmentData() {
        return this.attachmentData;
    }

    /**
     * Returns the stored array itself, not a copy, so assigning an element of the returned array
     * also changes this object's attachments. Returns null when nothing has been set or parsed.
     */
    public AttachmentList[] getAttachmentList() {
        return this.AttachmentList;
    }

    public String getAttendees() {
        return this.Attendees;
    }

    public String getAttendees_user() {
        return this.Attendees_user;
    }

    public com.mivaren.collpay.models.AuditList[] getAuditList() {
        return this.AuditList;
    }

    public String getAuditor_Note() {
        return this.Auditor_Note;
    }

    public String getAuditor_Note_By() {
        return this.Auditor_Note_By;
    }

    public String getAuditor_Note_On() {
        return this.Auditor_Note_On;
    }

    public String getAuditor_Reject_Reason() {
        return this.Auditor_Reject_Reason;
    }

    public String getBU() {
        return this.BU;
    }

    public String getBank_Name() {
        return this.Bank_Name;
    }

    public String getBillingCompany() {
        return this.BillingCompany;
    }

    public String getBirthday() {
        return this.Birthday;
    }

    public String getBirthday_UID() {
        return this.Birthday_UID;
    }

    public String getBooking_axion() {
        return this.booking_axion;
    }

    /**
     * Returns the array by reference, and it may be null or empty. The array is kept apart from
     * the IsMultipleBuHead flag: neither is derived from the other, so each must be read
     * separately.
     */
    public BuHeadList[] getBuHeadList() {
        return this.BuHeadList;
    }

    public String getBudget_Code() {
        return this.Budget_Code;
    }

    /**
     * Reads Budget_Code, the same field as getBudget_Code, not the lowercase budget_code that
     * getbudget_code returns. After a parse that supplies both keys, the two getters can return
     * different values.
     */
    public String getBudget_code() {
        return this.Budget_Code;
    }

    public String getBusinessAddress() {
        return this.BusinessAddress;
    }

    public String getBusinessPhoneExtension() {
        return this.BusinessPhoneExtension;
    }

    public String getBusinessUnitHead() {
        return this.BusinessUnitHead;
    }

    public String getBusiness_Address_City() {
        return this.Business_Address_City;
    }

    public String getBusiness_Address_Country() {
        return this.Business_Address_Country;
    }

    public String getBusiness_Address_State() {
        return this.Business_Address_State;
    }

    public String getBusiness_Email() {
        return this.Business_Email;
    }

    public String getBusiness_Email_2() {
        return this.Business_Email_2;
    }

    public String getBusiness_Fax() {
        return this.Business_Fax;
    }

    public String getBusiness_Phone() {
        return this.Business_Phone;
    }

    public String getBusiness_Phone_2() {
        return this.Business_Phone_2;
    }

    public String getBusiness_Zip() {
        return this.Business_Zip;
    }

    public String getBusiness_purpose() {
        return this.business_purpose;
    }

    public String getBusiness_purpose_axion() {
        return this.business_purpose_axion;
    }

    public String getByOdStipendType() {
        return this.byOdStipendType;
    }

    public String getC2C_entry() {
        return this.C2C_entry;
    }

    public String getCMS_Manager_Name() {
        return this.CMS_Manager_Name;
    }

    public String getCall_Added_Date() {
        return this.Call_Added_Date;
    }

    public String getCall_Remove_Date() {
        return this.Call_Remove_Date;
    }

    public String getCall_date() {
        return this.call_date;
    }

    public String getCheck_Notes() {
        return this.Check_Notes;
    }

    public String getCheque_Amt() {
        return this.Cheque_Amt;
    }

    public String getCheque_Date() {
        return this.Cheque_Date;
    }

    public String getCheque_Issue_Date() {
        return this.Cheque_Issue_Date;
    }

    public String getCheque_No() {
        return this.Cheque_No;
    }

    public String getClient_Code() {
        return this.Client_Code;
    }

    public String getClient_Name() {
        return this.Client_Name;
    }

    public String getClient_Preferences() {
        return this.client_Preferences;
    }

    public String getClient_code() {
        return this.client_code;
    }

    public int getClient_id() {
        return this.client_id;
    }

    public String getColor_Map() {
        return this.Color_Map;
    }

    public String getCommute_miles() {
        return this.commute_miles;
    }

    public String getCompany() {
        return this.Company;
    }

    public String getContact() {
        return this.Contact;
    }

    public ContactJournalList[] getContactJournalList() {
        return this.ContactJournalList;
    }

    public String getContact_By() {
        return this.Contact_By;
    }

    public String getContact_Journal() {
        return this.Contact_Journal;
    }

    public String getContact_Type() {
        return this.Contact_Type;
    }

    public int getCount() {
        return this.count;
    }

    public String getCreated_Date() {
        return this.Created_Date;
    }

    public String getCreated_User() {
        return this.Created_User;
    }

    public String getCreated_date() {
        return this.Created_date;
    }

    /**
     * Reads crt_date. The method name drops the underscore, which makes it easy to confuse with
     * getCrtd_Date, a getter that reads the different field Crtd_Date.
     */
    public String getCrtDate() {
        return this.crt_date;
    }

    public String getCrtd_Date() {
        return this.Crtd_Date;
    }

    public String getCrtd_User() {
        return this.Crtd_User;
    }

    public String getCrtd_timestamp() {
        return this.crtd_timestamp;
    }

    public String getCrtd_user() {
        return this.crtd_user;
    }

    public String getCustomer_ID() {
        return this.Customer_ID;
    }

    public String getDate() {
        return this.date;
    }

    public String getDeclined_Reason() {
        return this.Declined_Reason;
    }

    public String getDepartment() {
        return this.Department;
    }

    public String getDevice() {
        return this.device;
    }

    public String getDivision() {
        return this.Division;
    }

    public String getDo_Not_Survey() {
        return this.Do_Not_Survey;
    }

    public String getDo_Not_show() {
        return this.Do_Not_show;
    }

    public String getDo_not_call() {
        return this.Do_not_call;
    }

    public String getDocument_Receipt_Date() {
        return this.Document_Receipt_Date;
    }

    /**
     * Like getAmount, this formats the raw EX_For_Amount on each call; setEX_For_Amount stores its
     * argument unformatted.
     */
    public String getEX_For_Amount() {
        return ExpenseUtils.formatAmount(this.EX_For_Amount);
    }

    public String getEX_For_Category() {
        return this.EX_For_Category;
    }

    public String getEX_For_Comments() {
        return this.EX_For_Comments;
    }

    public String getEditTemp() {
        return this.editTemp;
    }

    public String getElapsedTime() {
        return this.ElapsedTime;
    }

    public String getEmail_Id() {
        return this.Email_Id;
    }

    public String getEmployees_comment() {
        return this.employees_comment;
    }

    public String getEnd_client() {
        return this.End_client;
    }

    public String getEntered_by() {
        return this.Entered_by;
    }

    public String getEntry_Type() {
        return this.Entry_Type;
    }

    public String getEthnicity() {
        return this.Ethnicity;
    }

    public String getEventName() {
        return this.EventName;
    }

    public String getEventTypeID() {
        return this.EventTypeID;
    }

    public String getException_For() {
        return this.Exception_For;
    }

    public String getExp_ID() {
        return this.Exp_ID;
    }

    public String getExpanse_Items_ID() {
        return this.Expanse_Items_ID;
    }

    public String getExpenseAdmin_comments_for_employee() {
        return this.expenseAdmin_comments_for_employee;
    }

    public String getExpenseAdmin_comments_for_flagged() {
        return this.expenseAdmin_comments_for_flagged;
    }

    public String getExpenseAdmin_comments_for_manager() {
        return this.expenseAdmin_comments_for_manager;
    }

    public String getExpense_Item() {
        return this.Expense_Item;
    }

    public String getExpense_Item_ID() {
        return this.expense_Item_ID;
    }

    public String getExpense_Item_Id() {
        return this.Expense_Item_Id;
    }

    public String getExpense_Item_Name() {
        return this.Expense_Item_Name;
    }

    public String getExpense_Reason() {
        return this.Expense_Reason;
    }

    public String getExpense_Reason_2() {
        return this.Expense_Reason_2;
    }

    public String getExpense_Type() {
        return this.Expense_Type;
    }

    public String getExpense_Type_ID() {
        return this.Expense_Type_ID;
    }

    public String getExpense_Type_Id() {
        return this.Expense_Type_Id;
    }

    public String getExpense_Type_Name() {
        return this.Expense_Type_Name;
    }

    public String getExpense_for() {
        return this.Expense_for;
    }

    public String getExpense_period_from() {
        return this.Expense_period_from;
    }

    public String getExpense_reason_2() {
        return this.Expense_reason_2;
    }

    public String getExpense_type() {
        return this.expense_type;
    }

    public String getFileExt() {
        return this.fileExt;
    }

    public String getFileType() {
        return this.fileType;
    }

    public String getFilename() {
        return this.filename;
    }

    public String getFirst_Name() {
        return this.First_Name;
    }

    public Form getForm() {
        return this.Form;
    }

    public String getFrom_Zip() {
        return this.From_Zip;
    }

    public String getFrom_city() {
        return this.from_city;
    }

    public String getFrom_state() {
        return this.from_state;
    }

    public String getFullName() {
        return this.FullName;
    }

    public String getGCI_ID() {
        return this.GCI_ID;
    }

    public String getGUID() {
        return this.GUID;
    }

    public String getGender() {
        return this.Gender;
    }

    public String getGifts_Type() {
        return this.Gifts_Type;
    }

    public String getGroupUserName() {
        return this.groupUserName;
    }

    public String getHA_Status() {
        return this.HA_Status;
    }

    /**
     * Reads the primitive HasError, so a response that omits the flag reports false here, the same
     * as an explicit false.
     */
    public boolean getHasError() {
        return this.HasError;
    }

    public String getHeavyMaterials() {
        return this.HeavyMaterials;
    }

    public String getHigher_Decline_reason() {
        return this.Higher_Decline_reason;
    }

    public String getHigher_approval_Notes() {
        return this.Higher_approval_Notes;
    }

    public String getHigher_approval_manager() {
        return this.Higher_approval_manager;
    }

    public String getHistory() {
        return this.History;
    }

    public String getHistory_Count() {
        return this.History_Count;
    }

    public String getHobbies() {
        return this.Hobbies;
    }

    public String getHold_for_user() {
        return this.hold_for_user;
    }

    public String getHoliday_Cards() {
        return this.Holiday_Cards;
    }

    public String getHome_Address() {
        return this.Home_Address;
    }

    public String getHome_Address_City() {
        return this.Home_Address_City;
    }

    public String getHome_Address_Country() {
        return this.Home_Address_Country;
    }

    public String getHome_Address_State() {
        return this.Home_Address_State;
    }

    public String getHome_Phone() {
        return this.Home_Phone;
    }

    public String getHome_Zip() {
        return this.Home_Zip;
    }

    public String getID() {
        return this.ID;
    }

    public String getInactive() {
        return this.Inactive;
    }

    public String getInactive_Reason() {
        return this.Inactive_Reason;
    }

    public String getIncludesCompanyRecords() {
        return this.IncludesCompanyRecords;
    }

    public String getIsClientRelated() {
        return this.IsClientRelated;
    }

    public String getIsEventRelated() {
        return this.IsEventRelated;
    }

    /**
     * Returns false both when the server says the limit is not exhausted and when the key is
     * absent. Remaining_Expense_Limit and Limit_Message are separate fields that this method does
     * not consult.
     */
    public boolean getIsLimitExhausted() {
        return this.IsLimitExhausted;
    }

    /**
     * Returns only the stored flag. It is not computed from BuHeadList, so a caller that needs the
     * list has to fetch it with getBuHeadList and check it for null and length itself.
     */
    public boolean getIsMultipleBuHead() {
        return this.IsMultipleBuHead;
    }

    public String getIsOnBehalf() {
        return this.IsOnBehalf;
    }

    public String getIsOnbehalf() {
        return this.IsOnbehalf;
    }

    public String getIsOutOfficeEvents() {
        return this.IsOutOfficeEvents;
    }

    public String getIsOutOfficeEventsDate() {
        return this.IsOutOfficeEventsDate;
    }

    public String getIsOutOfficeEventsUser() {
        return this.IsOutOfficeEventsUser;
    }

    public String getIsRef() {
        return this.IsRef;
    }

    public String getIsRefDate() {
        return this.IsRefDate;
    }

    public String getIsRefUser() {
        return this.IsRefUser;
    }

    public String getJob_Title() {
        return this.Job_Title;
    }

    public String getJournalID() {
        return this.journalID;
    }

    public String getLOB() {
        return this.LOB;
    }

    public String getLast_Name() {
        return this.Last_Name;
    }

    public String getLimit_Message() {
        return this.Limit_Message;
    }

    /**
     * Returns the array by reference. A caller that sorts or edits it in place changes what later
     * calls, and Java serialization of this object, see.
     */
    public LineItem[] getLineItem() {
        return this.LineItem;
    }

    public String getLob() {
        return this.lob;
    }

    public String getLocation() {
        return this.Location;
    }

    public String getLocation_from() {
        return this.location_from;
    }

    public String getLocation_to() {
        return this.location_to;
    }

    public String getLog_User() {
        return this.log_User;
    }

    public String getLupd_date() {
        return this.lupd_date;
    }

    public String getLupd_user() {
        return this.lupd_user;
    }

    public String getMSP_VMO() {
        return this.MSP_VMO;
    }

    public String getMainRegion() {
        return this.MainRegion;
    }

    public String getMain_expense() {
        return this.main_expense;
    }

    public String getMain_id() {
        return this.main_id;
    }

    public String getManagerID() {
        return this.managerID;
    }

    public String getManagerName() {
        return this.managerName;
    }

    public String getManager_EmailId() {
        return this.Manager_EmailId;
    }

    public String getManager_Full_Name() {
        return this.Manager_Full_Name;
    }

    public String getManager_ID() {
        return this.Manager_ID;
    }

    public String getManager_Lead_Referrals() {
        return this.Manager_Lead_Referrals;
    }

    public String getManager_Name() {
        return this.Manager_Name;
    }

    public String getManager_comments() {
        return this.manager_comments;
    }

    public String getManager_group() {
        return this.Manager_group;
    }

    public String getManager_status() {
        return this.manager_status;
    }

    public String getMessage() {
        return this.message;
    }

    public String getMiddle_Name() {
        return this.Middle_Name;
    }

    public String getMiles() {
        return this.miles;
    }

    public String getMobile_Phone() {
        return this.Mobile_Phone;
    }

    public String getMoreThan6Days() {
        return this.MoreThan6Days;
    }

    public String getMoved_to_solomon_on() {
        return this.Moved_to_solomon_on;
    }

    public String getMultiple() {
        return this.Multiple;
    }

    public String getNet_miles() {
        return this.net_miles;
    }

    public String getNic_Name() {
        return this.Nic_Name;
    }

    public String getNote_change_manger() {
        return this.note_change_manger;
    }

    public String getNotes() {
        return this.Notes;
    }

    /**
     * May return null. Comparing two returned values with == compares Integer object identity, and
     * Integer.valueOf caches only -128 to 127, so two IDs both equal to 1000 can compare unequal.
     * Using equals or intValue avoids this.
     */
    public Integer getNotificationID() {
        return this.notificationID;
    }

    public Integer getNotificationTypeID() {
        return this.notificationTypeID;
    }

    public String getObjectId() {
        return this.objectId;
    }

    /**
     * Formats the raw Old_Total_Amount on each call through the same ExpenseUtils.formatAmount as
     * getTotal_Amount, so the old and new totals come back in matching text form.
     * setOld_Total_Amount stores its argument unformatted.
     */
    public String getOld_Total_Amount() {
        return ExpenseUtils.formatAmount(this.Old_Total_Amount);
    }

    public String getOnBehalf_Approved_by() {
        return this.OnBehalf_Approved_by;
    }

    public String getOnbehalf() {
        return this.Onbehalf;
    }

    public String getOrg_id() {
        return this.org_id;
    }

    public String getOutlook_msg_id() {
        return this.Outlook_msg_id;
    }

    public String getPager() {
        return this.Pager;
    }

    public String getPaid_by() {
        return this.paid_by;
    }

    public String getPaid_by_Mivaren() {
        return this.paid_by_Mivaren;
    }

    public String getPaid_by_Employee() {
        return this.paid_by_Employee;
    }

    public String getParentSNo() {
        return this.ParentSNo;
    }

    public String getPassword() {
        return this.Password;
    }

    public String getPayment_by() {
        return this.Payment_by;
    }

    public String getPeriod() {
        return this.period;
    }

    public String getPeriod_from_date() {
        return this.period_from_date;
    }

    public String getPeriod_to_date() {
        return this.period_to_date;
    }

    public String getPersonal_Email() {
        return this.Personal_Email;
    }

    public String getPrev_Company() {
        return this.Prev_Company;
    }

    public String getProp1() {
        return this.Prop1;
    }

    public String getProp2() {
        return this.Prop2;
    }

    public String getProp3() {
        return this.Prop3;
    }

    public String getProp4() {
        return this.Prop4;
    }

    public String getRTB() {
        return this.RTB;
    }

    public String getRTP() {
        return this.RTP;
    }

    public String getReceipt_attached() {
        return this.receipt_attached;
    }

    public String getRegion() {
        return this.Region;
    }

    public String getRelationship_Type() {
        return this.Relationship_Type;
    }

    public String getRelocation_id() {
        return this.Relocation_id;
    }

    public String getRemaining_Expense_Limit() {
        return this.Remaining_Expense_Limit;
    }

    public String getReports_To() {
        return this.Reports_To;
    }

    public String getReports_To_ID() {
        return this.Reports_To_ID;
    }

    public String getReq_ID() {
        return this.Req_ID;
    }

    /**
     * Returns the primitive Result flag, which is false when the key is missing. message and
     * HasError are separate fields read by their own getters, so a false here does not by itself
     * say why.
     */
    public boolean getResult() {
        return this.Result;
    }

    public String getRid() {
        return this.rid;
    }

    public String getSNO() {
        return this.SNO;
    }

    public String getSales_Rep() {
        return this.Sales_Rep;
    }

    public String getSbu_ClientGroup() {
        return this.Sbu_ClientGroup;
    }

    public String getSchID() {
        return this.SchID;
    }

    public String getSec_Sales_Rep() {
        return this.Sec_Sales_Rep;
    }

    public String getSolomon_Note() {
        return this.Solomon_Note;
    }

    public String getSolomon_Note_By() {
        return this.Solomon_Note_By;
    }

    public String getSolomon_Note_On() {
        return this.Solomon_Note_On;
    }

    public String getSolomon_Voucher_No() {
        return this.Solomon_Voucher_No;
    }

    public String getSpecialPerson_comments() {
        return this.specialPerson_comments;
    }

    public String getSpecialPerson_name() {
        return this.specialPerson_name;
    }

    public String getStakeholder() {
        return this.Stakeholder;
    }

    public String getStarting_from() {
        return this.starting_from;
    }

    public String getStatus() {
        return this.Status;
    }

    public String getStatusByHA() {
        return this.statusByHA;
    }

    public String getStatusByManager() {
        return this.statusByManager;
    }

    public String getSubject() {
        return this.Subject;
    }

    public String getSubmit_Date() {
        return this.Submit_Date;
    }

    public String getTCU_Skills() {
        return this.TCU_Skills;
    }

    public String getTCU_Skills_Details() {
        return this.TCU_Skills_Details;
    }

    public String getTask_Notes() {
        return this.Task_Notes;
    }

    public String getTask_Status() {
        return this.Task_Status;
    }

    public String getTer_Sales_Rep() {
        return this.Ter_Sales_Rep;
    }

    public String getThirdPartyClient() {
        return this.ThirdPartyClient;
    }

    public String getThirdPartyManager() {
        return this.ThirdPartyManager;
    }

    public String getTo_Zip() {
        return this.To_Zip;
    }

    public String getTo_city() {
        return this.to_city;
    }

    public String getTo_state() {
        return this.to_state;
    }

    public String getTop_20() {
        return this.top_20;
    }

    /**
     * Formats Total_Amount on every call, so calling it in a loop reruns the formatting each time.
     * A caller that needs the value repeatedly can keep the returned String instead.
     */
    public String getTotal_Amount() {
        return ExpenseUtils.formatAmount(this.Total_Amount);
    }

    public String getType() {
        return this.type;
    }

    public Integer getTypeID() {
        return this.typeID;
    }

    public String getUnApproved() {
        return this.UnApproved;
    }

    public String getUnapprovedReason() {
        return this.UnapprovedReason;
    }

    public String getUpdated_Date() {
        return this.Updated_Date;
    }

    public String getUpdated_User() {
        return this.Updated_User;
    }

    public String getUpdt_Date() {
        return this.Updt_Date;
    }

    public String getUpdt_User() {
        return this.Updt_User;
    }

    public String getUpdt_date() {
        return this.updt_date;
    }

    public String getUpdt_user() {
        return this.updt_user;
    }

    public String getUser_Declined_Reason() {
        return this.User_Declined_Reason;
    }

    public String getUser_Type() {
        return this.User_Type;
    }

    public String getUser_field6() {
        return this.user_field6;
    }

    public String getUser_level() {
        return this.User_level;
    }

    public String getUserid() {
        return this.userid;
    }

    public String getVerified_Date() {
        return this.Verified_Date;
    }

    public String getVerified_User() {
        return this.Verified_User;
    }

    public String getVouSrNo() {
        return this.vouSrNo;
    }

    public String getVou_End_Date() {
        return this.Vou_End_Date;
    }

    public String getVou_Sr_No() {
        return this.Vou_Sr_No;
    }

    public String getVou_Start_Date() {
        return this.Vou_Start_Date;
    }

    /**
     * Returns the stored Date object itself. Date is mutable, so calling setTime on the returned
     * value also changes this object's sort date.
     */
    public Date getVoucherStartDateForSorting() {
        return this.voucherStartDateForSorting;
    }

    public String getWork_Anniversary() {
        return this.Work_Anniversary;
    }

    public String getWork_Anniversary_UID() {
        return this.Work_Anniversary_UID;
    }

    public String getalchoholic_charges() {
        return this.alchoholic_charges;
    }

    /**
     * Formats alcohol_amount on each call, while getalchoholic_charges and
     * getalcohol_during_business_hours return their fields raw.
     */
    public String getalcohol_amount() {
        return ExpenseUtils.formatAmount(this.alcohol_amount);
    }

    public String getalcohol_during_business_hours() {
        return this.alcohol_during_business_hours;
    }

    public String getattendees() {
        return this.attendees;
    }

    public String getattendees_name() {
        return this.attendees_name;
    }

    public String getbudget_code() {
        return this.budget_code;
    }

    public String getclient_manager_name() {
        return this.client_manager_name;
    }

    public String getcrtd_date() {
        return this.crtd_date;
    }

    public String getexpense_description() {
        return this.expense_description;
    }

    public String getgUID() {
        return this.gUID;
    }

    public String getiD() {
        return this.iD;
    }

    public boolean getisChecked() {
        return this.isChecked;
    }

    public String getlocation() {
        return this.location;
    }

    /**
     * Getter for IsManager under JavaBeans boolean naming. It returns false when the key was
     * missing from the parsed response.
     */
    public boolean isManager() {
        return this.IsManager;
    }

    public void setAdditional_approval_manager(String paramString) {
        this.Additional_approval_manager = paramString;
    }

    /**
     * Stores the string exactly as given; formatting happens only in getAmount. If getAmount()'s
     * output is passed back in, the next getAmount() formats text that is already formatted. The
     * round trip leaves the value unchanged only if formatAmount returns its own output unchanged.
     */
    public void setAmount(String paramString) {
        this.amount = paramString;
    }

    public void setApproval_For(String paramString) {
        this.Approval_For = paramString;
    }

    public void setApproval_Status(String paramString) {
        this.Approval_Status = paramString;
    }

    public void setApprove_Payment_Date(String paramString) {
        this.Approve_Payment_Date = paramString;
    }

    public void setAssigned_Sales_Rep(String paramString) {
        this.Assigned_Sales_Rep = paramString;
    }

    public void setAssistant_Name(String paramString) {
        this.Assistant_Name = paramString;
    }

    public void setAssistant_Phone(String paramString) {
        this.Assistant_Phone = paramString;
    }

    public void setAttachID(String paramString) {
        this.attachID = paramString;
    }

    public void setAttachment(String paramString) {
        this.attachment = paramString;
    }

    public void setAttachmentData(String paramString) {
        this.attachmentData = paramString;
    }

    /**
     * Keeps the caller's array, not a copy, so changes the caller later makes to that array show
     * through getAttachmentList. Passing null clears the list.
     */
    public void setAttachmentList(com.mivaren.collpay.models.AttachmentList[] paramArrayOfAttachmentList) {
        this.AttachmentList = paramArrayOfAttachmentList;
    }

    public void setAttendees(String paramString) {
        this.Attendees = paramString;
    }

    public void setAttendees_user(String paramString) {
        this.Attendees_user = paramString;
    }

    public void setAuditList(com.mivaren.collpay.models.AuditList[] paramArrayOfAuditList) {
        this.AuditList = paramArrayOfAuditList;
    }

    public void setAuditor_Note(String paramString) {
        this.Auditor_Note = paramString;
    }

    public void setAuditor_Note_By(String paramString) {
        this.Auditor_Note_By = paramString;
    }

    public void setAuditor_Note_On(String paramString) {
        this.Auditor_Note_On = paramString;
    }

    public void setAuditor_Reject_Reason(String paramString) {
        this.Auditor_Reject_Reason = paramString;
    }

    public void setBU(String paramString) {
        this.BU = paramString;
    }

    public void setBank_Name(String paramString) {
        this.Bank_Name = paramString;
    }

    /**
     * Writes the lowercase budget_code, the field that getbudget_code reads. The double B is part
     * of the method's signature, so callers must spell the name this way.
     */
    public void setBbudget_code(String paramString) {
        this.budget_code = paramString;
    }

    public void setBillingCompany(String paramString) {
        this.BillingCompany = paramString;
    }

    public void setBirthday(String paramString) {
        this.Birthday = paramString;
    }

    public void setBirthday_UID(String paramString) {
        this.Birthday_UID = paramString;
    }

    public void setBooking_axion(String paramString) {
        this.booking_axion = paramString;
    }

    public void setBuHeadList(BuHeadList[] paramArrayOfBuHeadList) {
        this.BuHeadList = paramArrayOfBuHeadList;
    }

    public void setBudget_Code(String paramString) {
        this.Budget_Code = paramString;
    }

    /**
     * Writes Budget_Code, as setBudget_Code does. Whichever of the two is called last decides the
     * value, and neither touches budget_code.
     */
    public void setBudget_code(String paramString) {
        this.Budget_Code = paramString;
    }

    public void setBusinessAddress(String paramString) {
        this.BusinessAddress = paramString;
    }

    public void setBusinessPhoneExtension(String paramString) {
        this.BusinessPhoneExtension = paramString;
    }

    public void setBusinessUnitHead(String paramString) {
        this.BusinessUnitHead = paramString;
    }

    public void setBusiness_Address_City(String paramString) {
        this.Business_Address_City = paramString;
    }

    public void setBusiness_Address_Country(String paramString) {
        this.Business_Address_Country = paramString;
    }

    public void setBusiness_Address_State(String paramString) {
        this.Business_Address_State = paramString;
    }

    public void setBusiness_Email(String paramString) {
        this.Business_Email = paramString;
    }

    public void setBusiness_Email_2(String paramString) {
        this.Business_Email_2 = paramString;
    }

    public void setBusiness_Fax(String paramString) {
        this.Business_Fax = paramString;
    }

    public void setBusiness_Phone(String paramString) {
        this.Business_Phone = paramString;
    }

    public void setBusiness_Phone_2(String paramString) {
        this.Business_Phone_2 = paramString;
    }

    public void setBusiness_Zip(String paramString) {
        this.Business_Zip = paramString;
    }

    public void setBusiness_purpose(String paramString) {
        this.business_purpose = paramString;
    }

    public void setBusiness_purpose_axion(String paramString) {
        this.business_purpose_axion = paramString;
    }

    public void setByOdStipendType(String paramString) {
        this.byOdStipendType = paramString;
    }

    public void setC2C_entry(String paramString) {
        this.C2C_entry = paramString;
    }

    public void setCMS_Manager_Name(String paramString) {
        this.CMS_Manager_Name = paramString;
    }

    public void setCall_Added_Date(String paramString) {
        this.Call_Added_Date = paramString;
    }

    public void setCall_Remove_Date(String paramString) {
        this.Call_Remove_Date = paramString;
    }

    public void setCall_date(String paramString) {
        this.call_date = paramString;
    }

    public void setCheck_Notes(String paramString) {
        this.Check_Notes = paramString;
    }

    public void setCheque_Amt(String paramString) {
        this.Cheque_Amt = paramString;
    }

    public void setCheque_Date(String paramString) {
        this.Cheque_Date = paramString;
    }

    public void setCheque_Issue_Date(String paramString) {
        this.Cheque_Issue_Date = paramString;
    }

    public void setCheque_No(String paramString) {
        this.Cheque_No = paramString;
    }

    public void setClient_Code(String paramString) {
        this.Client_Code = paramString;
    }

    public void setClient_Name(String paramString) {
        this.Client_Name = paramString;
    }

    public void setClient_Preferences(String paramString) {
        this.client_Preferences = paramString;
    }

    public void setClient_code(String paramString) {
        this.client_code = paramString;
    }

    public void setClient_id(int paramInt) {
        this.client_id = paramInt;
    }

    public void setColor_Map(String paramString) {
        this.Color_Map = paramString;
    }

    public void setCommute_miles(String paramString) {
        this.commute_miles = paramString;
    }

    public void setCompany(String paramString) {
        this.Company = paramString;
    }

    public void setContact(String paramString) {
        this.Contact = paramString;
    }

    public void setContactJournalList(com.mivaren.collpay.models.ContactJournalList[] paramArrayOfContactJournalList) {
        this.ContactJournalList = paramArrayOfContactJournalList;
    }

    public void setContact_By(String paramString) {
        this.Contact_By = paramString;
    }

    public void setContact_Journal(String paramString) {
        this.Contact_Journal = paramString;
    }

    public void setContact_Type(String paramString) {
        this.Contact_Type = paramString;
    }

    public void setCount(int paramInt) {
        this.count = paramInt;
    }

    public void setCreated_Date(String paramString) {
        this.Created_Date = paramString;
    }

    public void setCreated_User(String paramString) {
        this.Created_User = paramString;
    }

    public void setCreated_date(String paramString) {
        this.Created_date = paramString;
    }

    public void setCrtDate(String paramString) {
        this.crt_date = paramString;
    }

    public void setCrtd_Date(String paramString) {
        this.Crtd_Date = paramString;
    }

    public void setCrtd_User(String paramString) {
        this.Crtd_User = paramString;
    }

    public void setCrtd_timestamp(String paramString) {
        this.crtd_timestamp = paramString;
    }

    public void setCrtd_user(String paramString) {
        this.crtd_user = paramString;
    }

    public void setCustomer_ID(String paramString) {
        this.Customer_ID = paramString;
    }

    public void setDate(String paramString) {
        this.date = paramString;
    }

    public void setDeclined_Reason(String paramString) {
        this.Declined_Reason = paramString;
    }

    public void setDepartment(String paramString) {
        this.Department = paramString;
    }

    public void setDevice(String paramString) {
        this.device = paramString;
    }

    public void setDivision(String paramString) {
        this.Division = paramString;
    }

    public void setDo_Not_Survey(String paramString) {
        this.Do_Not_Survey = paramString;
    }

    public void setDo_Not_show(String paramString) {
        this.Do_Not_show = paramString;
    }

    public void setDo_not_call(String paramString) {
        this.Do_not_call = paramString;
    }

    public void setDocument_Receipt_Date(String paramString) {
        this.Document_Receipt_Date = paramString;
    }

    /**
     * Stores the raw amount; getEX_For_Amount applies ExpenseUtils.formatAmount when the value is
     * read.
     */
    public void setEX_For_Amount(String paramString) {
        this.EX_For_Amount = paramString;
    }

    public void setEX_For_Category(String paramString) {
        this.EX_For_Category = paramString;
    }

    public void setEX_For_Comments(String paramString) {
        this.EX_For_Comments = paramString;
    }

    public void setEditTemp(String paramString) {
        this.editTemp = paramString;
    }

    public void setElapsedTime(String paramString) {
        this.ElapsedTime = paramString;
    }

    public void setEmail_Id(String paramString) {
        this.Email_Id = paramString;
    }

    public void setEmployees_comment(String paramString) {
        this.employees_comment = paramString;
    }

    public void setEnd_client(String paramString) {
        this.End_client = paramString;
    }

    public void setEntered_by(String paramString) {
        this.Entered_by = paramString;
    }

    public void setEntry_Type(String paramString) {
        this.Entry_Type = paramString;
    }

    public void setEthnicity(String paramString) {
        this.Ethnicity = paramString;
    }

    public void setEventName(String paramString) {
        this.EventName = paramString;
    }

    public void setEventTypeID(String paramString) {
        this.EventTypeID = paramString;
    }

    public void setException_For(String paramString) {
        this.Exception_For = paramString;
    }

    public void setExp_ID(String paramString) {
        this.Exp_ID = paramString;
    }

    public void setExpanse_Items_ID(String paramString) {
        this.Expanse_Items_ID = paramString;
    }

    public void setExpenseAdmin_comments_for_employee(String paramString) {
        this.expenseAdmin_comments_for_employee = paramString;
    }

    public void setExpenseAdmin_comments_for_flagged(String paramString) {
        this.expenseAdmin_comments_for_flagged = paramString;
    }

    public void setExpenseAdmin_comments_for_manager(String paramString) {
        this.expenseAdmin_comments_for_manager = paramString;
    }

    public void setExpense_Item(String paramString) {
        this.Expense_Item = paramString;
    }

    public void setExpense_Item_ID(String paramString) {
        this.expense_Item_ID = paramString;
    }

    public void setExpense_Item_Id(String paramString) {
        this.Expense_Item_Id = paramString;
    }

    public void setExpense_Item_Name(String paramString) {
        this.Expense_Item_Name = paramString;
    }

    public void setExpense_Reason(String paramString) {
        this.Expense_Reason = paramString;
    }

    public void setExpense_Reason_2(String paramString) {
        this.Expense_Reason_2 = paramString;
    }

    public void setExpense_Type(String paramString) {
        this.Expense_Type = paramString;
    }

    public void setExpense_Type_ID(String paramString) {
        this.Expense_Type_ID = paramString;
    }

    public void setExpense_Type_Id(String paramString) {
        this.Expense_Type_Id = paramString;
    }

    public void setExpense_Type_Name(String paramString) {
        this.Expense_Type_Name = paramString;
    }

    public void setExpense_for(String paramString) {
        this.Expense_for = paramString;
    }

    public void setExpense_period_from(String paramString) {
        this.Expense_period_from = paramString;
    }

    public void setExpense_reason_2(String paramString) {
        this.Expense_reason_2 = paramString;
    }

    public void setExpense_type(String paramString) {
        this.expense_type = paramString;
    }

    public void setFileExt(String paramString) {
        this.fileExt = paramString;
    }

    public void setFileType(String paramString) {
        this.fileType = paramString;
    }

    public void setFilename(String paramString) {
        this.filename = paramString;
    }

    public void setFirst_Name(String paramString) {
        this.First_Name = paramString;
    }

    public void setForm(Form paramForm) {
        this.Form = paramForm;
    }

    public void setFrom_Zip(String paramString) {
        this.From_Zip = paramString;
    }

    public void setFrom_city(String paramString) {
        this.from_city = paramString;
    }

    public void setFrom_state(String paramString) {
        this.from_state = paramString;
    }

    public void setFullName(String paramString) {
        this.FullName = paramString;
    }

    public void setGCI_ID(String paramString) {
        this.GCI_ID = paramString;
    }

    public void setGUID(String paramString) {
        this.GUID = paramString;
    }

    public void setGender(String paramString) {
        this.Gender = paramString;
    }

    public void setGifts_Type(String paramString) {
        this.Gifts_Type = paramString;
    }

    public void setGroupUserName(String paramString) {
        this.groupUserName = paramString;
    }

    public void setHA_Status(String paramString) {
        this.HA_Status = paramString;
    }

    public void setHeavyMaterials(String paramString) {
        this.HeavyMaterials = paramString;
    }

    public void setHigher_Decline_reason(String paramString) {
        this.Higher_Decline_reason = paramString;
    }

    public void setHigher_approval_Notes(String paramString) {
        this.Higher_approval_Notes = paramString;
    }

    public void setHigher_approval_manager(String paramString) {
        this.Higher_approval_manager = paramString;
    }

    public void setHistory(String paramString) {
        this.History = paramString;
    }

    public void setHistory_Count(String paramString) {
        this.History_Count = paramString;
    }

    public void setHobbies(String paramString) {
        this.Hobbies = paramString;
    }

    public void setHold_for_user(String paramString) {
        this.hold_for_user = paramString;
    }

    public void setHoliday_Cards(String paramString) {
        this.Holiday_Cards = paramString;
    }

    public void setHome_Address(String paramString) {
        this.Home_Address = paramString;
    }

    public void setHome_Address_City(String paramString) {
        this.Home_Address_City = paramString;
    }

    public void setHome_Address_Country(String paramString) {
        this.Home_Address_Country = paramString;
    }

    public void setHome_Address_State(String paramString) {
        this.Home_Address_State = paramString;
    }

    public void setHome_Phone(String paramString) {
        this.Home_Phone = paramString;
    }

    public void setHome_Zip(String paramString) {
        this.Home_Zip = paramString;
    }

    /**
     * Writes the capitalised ID only; setiD writes the separate iD field, and setGUID and setgUID
     * split in the same way. A value set through one setter is not visible through the other
     * setter's getter.
     */
    public void setID(String paramString) {
        this.ID = paramString;
    }

    public void setInactive(String paramString) {
        this.Inactive = paramString;
    }

    public void setInactive_Reason(String paramString) {
        this.Inactive_Reason = paramString;
    }

    public void setIncludesCompanyRecords(String paramString) {
        this.IncludesCompanyRecords = paramString;
    }

    public void setIsClientRelated(String paramString) {
        this.IsClientRelated = paramString;
    }

    public void setIsEventRelated(String paramString) {
        this.IsEventRelated = paramString;
    }

    public void setIsLimitExhausted(boolean paramBoolean) {
        this.IsLimitExhausted = paramBoolean;
    }

    public void setIsMultipleBuHead(boolean paramBoolean) {
        this.IsMultipleBuHead = paramBoolean;
    }

    public void setIsOnBehalf(String paramString) {
        this.IsOnBehalf = paramString;
    }

    public void setIsOnbehalf(String paramString) {
        this.IsOnbehalf = paramString;
    }

    public void setIsOutOfficeEvents(String paramString) {
        this.IsOutOfficeEvents = paramString;
    }

    public void setIsOutOfficeEventsDate(String paramString) {
        this.IsOutOfficeEventsDate = paramString;
    }

    public void setIsOutOfficeEventsUser(String paramString) {
        this.IsOutOfficeEventsUser = paramString;
    }

    public void setIsRef(String paramString) {
        this.IsRef = paramString;
    }

    public void setIsRefDate(String paramString) {
        this.IsRefDate = paramString;
    }

    public void setIsRefUser(String paramString) {
        this.IsRefUser = paramString;
    }

    public void setJob_Title(String paramString) {
        this.Job_Title = paramString;
    }

    public void setJournalID(String paramString) {
        this.journalID = paramString;
    }

    public void setLOB(String paramString) {
        this.LOB = paramString;
    }

    public void setLast_Name(String paramString) {
        this.Last_Name = paramString;
    }

    public void setLimit_Message(String paramString) {
        this.Limit_Message = paramString;
    }

    /**
     * Accepts null and zero-length arrays alike and stores the reference as given, so getLineItem
     * returns that same array.
     */
    public void setLineItem(LineItem[] paramArrayOfLineItem) {
        this.LineItem = paramArrayOfLineItem;
    }

    public void setLob(String paramString) {
        this.lob = paramString;
    }

    public void setLocation(String paramString) {
        this.Location = paramString;
    }

    public void setLocation_from(String paramString) {
        this.location_from = paramString;
    }

    public void setLocation_to(String paramString) {
        this.location_to = paramString;
    }

    public void setLog_User(String paramString) {
        this.log_User = paramString;
    }

    public void setLupd_date(String paramString) {
        this.lupd_date = paramString;
    }

    public void setLupd_user(String paramString) {
        this.lupd_user = paramString;
    }

    public void setMSP_VMO(String paramString) {
        this.MSP_VMO = paramString;
    }

    public void setMainRegion(String paramString) {
        this.MainRegion = paramString;
    }

    public void setMain_expense(String paramString) {
        this.main_expense = paramString;
    }

    public void setMain_id(String paramString) {
        this.main_id = paramString;
    }

    /**
     * Setter for IsManager, named setManager to pair with isManager; code that searches for
     * setIsManager will not find it.
     */
    public void setManager(boolean paramBoolean) {
        this.IsManager = paramBoolean;
    }

    public void setManagerID(String paramString) {
        this.managerID = paramString;
    }

    public void setManagerName(String paramString) {
        this.managerName = paramString;
    }

    public void setManager_EmailId(String paramString) {
        this.Manager_EmailId = paramString;
    }

    public void setManager_Full_Name(String paramString) {
        this.Manager_Full_Name = paramString;
    }

    public void setManager_ID(String paramString) {
        this.Manager_ID = paramString;
    }

    public void setManager_Lead_Referrals(String paramString) {
        this.Manager_Lead_Referrals = paramString;
    }

    public void setManager_Name(String paramString) {
        this.Manager_Name = paramString;
    }

    public void setManager_comments(String paramString) {
        this.manager_comments = paramString;
    }

    public void setManager_group(String paramString) {
        this.Manager_group = paramString;
    }

    public void setManager_status(String paramString) {
        this.manager_status = paramString;
    }

    public void setMessage(String paramString) {
        this.message = paramString;
    }

    public void setMiddle_Name(String paramString) {
        this.Middle_Name = paramString;
    }

    public void setMiles(String paramString) {
        this.miles = paramString;
    }

    public void setMobile_Phone(String paramString) {
        this.Mobile_Phone = paramString;
    }

    public void setMoreThan6Days(String paramString) {
        this.MoreThan6Days = paramString;
    }

    public void setMoved_to_solomon_on(String paramString) {
        this.Moved_to_solomon_on = paramString;
    }

    public void setMultiple(String paramString) {
        this.Multiple = paramString;
    }

    public void setNet_miles(String paramString) {
        this.net_miles = paramString;
    }

    public void setNic_Name(String paramString) {
        this.Nic_Name = paramString;
    }

    public void setNote_change_manger(String paramString) {
        this.note_change_manger = paramString;
    }

    public void setNotes(String paramString) {
        this.Notes = paramString;
    }

    /**
     * Accepts null, which getNotificationID then returns. Unlike the int setters, this lets a
     * caller mark the ID as unknown rather than 0.
     */
    public void setNotificationID(Integer paramInteger) {
        this.notificationID = paramInteger;
    }

    public void setNotificationTypeID(Integer paramInteger) {
        this.notificationTypeID = paramInteger;
    }

    public void setObjectId(String paramString) {
        this.objectId = paramString;
    }

    /**
     * Stores Old_Total_Amount raw; getOld_Total_Amount formats it on read.
     */
    public void setOld_Total_Amount(String paramString) {
        this.Old_Total_Amount = paramString;
    }

    public void setOnBehalf_Approved_by(String paramString) {
        this.OnBehalf_Approved_by = paramString;
    }

    public void setOnbehalf(String paramString) {
        this.Onbehalf = paramString;
    }

    public void setOrg_id(String paramString) {
        this.org_id = paramString;
    }

    public void setOutlook_msg_id(String paramString) {
        this.Outlook_msg_id = paramString;
    }

    public void setPager(String paramString) {
        this.Pager = paramString;
    }

    public void setPaid_by(String paramString) {
        this.paid_by = paramString;
    }

    public void setPaid_by_Mivaren(String paramString) {
        this.paid_by_Mivaren = paramString;
    }

    public void setPaid_by_Employee(String paramString) {
        this.paid_by_Employee = paramString;
    }

    public void setParentSNo(String paramString) {
        this.ParentSNo = paramString;
    }

    public void setPassword(String paramString) {
        this.Password = paramString;
    }

    public void setPayment_by(String paramString) {
        this.Payment_by = paramString;
    }

    public void setPeriod(String paramString) {
        this.period = paramString;
    }

    public void setPeriod_from_date(String paramString) {
        this.period_from_date = paramString;
    }

    public void setPeriod_to_date(String paramString) {
        this.period_to_date = paramString;
    }

    public void setPersonal_Email(String paramString) {
        this.Personal_Email = paramString;
    }

    public void setPrev_Company(String paramString) {
        this.Prev_Company = paramString;
    }

    public void setProp1(String paramString) {
        this.Prop1 = paramString;
    }

    public void setProp2(String paramString) {
        this.Prop2 = paramString;
    }

    public void setProp3(String paramString) {
        this.Prop3 = paramString;
    }

    public void setProp4(String paramString) {
        this.Prop4 = paramString;
    }

    public void setRTB(String paramString) {
        this.RTB = paramString;
    }

    public void setRTP(String paramString) {
        this.RTP = paramString;
    }

    public void setReceipt_attached(String paramString) {
        this.receipt_attached = paramString;
    }

    public void setRegion(String paramString) {
        this.Region = paramString;
    }

    public void setRelationship_Type(String paramString) {
        this.Relationship_Type = paramString;
    }

    public void setRelocation_id(String paramString) {
        this.Relocation_id = paramString;
    }

    public void setRemaining_Expense_Limit(String paramString) {
        this.Remaining_Expense_Limit = paramString;
    }

    public void setReports_To(String paramString) {
        this.Reports_To = paramString;
    }

    public void setReports_To_ID(String paramString) {
        this.Reports_To_ID = paramString;
    }

    public void setReq_ID(String paramString) {
        this.Req_ID = paramString;
    }

    public void setResult(boolean paramBoolean) {
        this.Result = paramBoolean;
    }

    public void setRid(String paramString) {
        this.rid = paramString;
    }

    public void setSNO(String paramString) {
        this.SNO = paramString;
    }

    public void setSales_Rep(String paramString) {
        this.Sales_Rep = paramString;
    }

    public void setSbu_ClientGroup(String paramString) {
        this.Sbu_ClientGroup = paramString;
    }

    public void setSchID(String paramString) {
        this.SchID = paramString;
    }

    public void setSec_Sales_Rep(String paramString) {
        this.Sec_Sales_Rep = paramString;
    }

    public void setSolomon_Note(String paramString) {
        this.Solomon_Note = paramString;
    }

    public void setSolomon_Note_By(String paramString) {
        this.Solomon_Note_By = paramString;
    }

    public void setSolomon_Note_On(String paramString) {
        this.Solomon_Note_On = paramString;
    }

    public void setSolomon_Voucher_No(String paramString) {
        this.Solomon_Voucher_No = paramString;
    }

    public void setSpecialPerson_comments(String paramString) {
        this.specialPerson_comments = paramString;
    }

    public void setSpecialPerson_name(String paramString) {
        this.specialPerson_name = paramString;
    }

    public void setStakeholder(String paramString) {
        this.Stakeholder = paramString;
    }

    public void setStarting_from(String paramString) {
        this.starting_from = paramString;
    }

    public void setStatus(String paramString) {
        this.Status = paramString;
    }

    public void setStatusByHA(String paramString) {
        this.statusByHA = paramString;
    }

    public void setStatusByManager(String paramString) {
        this.statusByManager = paramString;
    }

    public void setSubject(String paramString) {
        this.Subject = paramString;
    }

    public void setSubmit_Date(String paramString) {
        this.Submit_Date = paramString;
    }

    public void setTCU_Skills(String paramString) {
        this.TCU_Skills = paramString;
    }

    public void setTCU_Skills_Details(String paramString) {
        this.TCU_Skills_Details = paramString;
    }

    public void setTask_Notes(String paramString) {
        this.Task_Notes = paramString;
    }

    public void setTask_Status(String paramString) {
        this.Task_Status = paramString;
    }

    public void setTer_Sales_Rep(String paramString) {
        this.Ter_Sales_Rep = paramString;
    }

    public void setThirdPartyClient(String paramString) {
        this.ThirdPartyClient = paramString;
    }

    public void setThirdPartyManager(String paramString) {
        this.ThirdPartyManager = paramString;
    }

    public void setTo_Zip(String paramString) {
        this.To_Zip = paramString;
    }

    public void setTo_city(String paramString) {
        this.to_city = paramString;
    }

    public void setTo_state(String paramString) {
        this.to_state = paramString;
    }

    public void setTop_20(String paramString) {
        this.top_20 = paramString;
    }

    /**
     * Stores Total_Amount unformatted. Gson serialization of this object writes this raw value,
     * because Gson reads fields and not getTotal_Amount.
     */
    public void setTotal_Amount(String paramString) {
        this.Total_Amount = paramString;
    }

    public void setType(String paramString) {
        this.type = paramString;
    }

    /**
     * Takes an Integer, so null is allowed; unboxing getTypeID() into an int afterwards would then
     * throw NullPointerException.
     */
    public void setTypeID(Integer paramInteger) {
        this.typeID = paramInteger;
    }

    public void setUnApproved(String paramString) {
        this.UnApproved = paramString;
    }

    public void setUnapprovedReason(String paramString) {
        this.UnapprovedReason = paramString;
    }

    public void setUpdated_Date(String paramString) {
        this.Updated_Date = paramString;
    }

    public void setUpdated_User(String paramString) {
        this.Updated_User = paramString;
    }

    public void setUpdt_Date(String paramString) {
        this.Updt_Date = paramString;
    }

    public void setUpdt_User(String paramString) {
        this.Updt_User = paramString;
    }

    public void setUpdt_date(String paramString) {
        this.updt_date = paramString;
    }

    public void setUpdt_user(String paramString) {
        this.updt_user = paramString;
    }

    public void setUser_Declined_Reason(String paramString) {
        this.User_Declined_Reason = paramString;
    }

    public void setUser_Type(String paramString) {
        this.User_Type = paramString;
    }

    public void setUser_field6(String paramString) {
        this.user_field6 = paramString;
    }

    public void setUser_level(String paramString) {
        this.User_level = paramString;
    }

    public void setUserid(String paramString) {
        this.userid = paramString;
    }

    public void setVerified_Date(String paramString) {
        this.Verified_Date = paramString;
    }

    public void setVerified_User(String paramString) {
        this.Verified_User = paramString;
    }

    public void setVouSrNo(String paramString) {
        this.vouSrNo = paramString;
    }

    public void setVou_End_Date(String paramString) {
        this.Vou_End_Date = paramString;
    }

    public void setVou_Sr_No(String paramString) {
        this.Vou_Sr_No = paramString;
    }

    public void setVou_Start_Date(String paramString) {
        this.Vou_Start_Date = paramString;
    }

    /**
     * Stores the caller's Date object, so mutating it afterwards, for example with setTime, also
     * changes this object's sort date. Passing a new Date keeps the two independent.
     */
    public void setVoucherStartDateForSorting(Date paramDate) {
        this.voucherStartDateForSorting = paramDate;
    }

    public void setWork_Anniversary(String paramString) {
        this.Work_Anniversary = paramString;
    }

    public void setWork_Anniversary_UID(String paramString) {
        this.Work_Anniversary_UID = paramString;
    }

    public void setalchoholic_charges(String paramString) {
        this.alchoholic_charges = paramString;
    }

    /**
     * Stores alcohol_amount raw; getalcohol_amount formats it on read.
     */
    public void setalcohol_amount(String paramString) {
        this.alcohol_amount = paramString;
    }

    public void setalcohol_during_business_hours(String paramString) {
        this.alcohol_during_business_hours = paramString;
    }

    public void setattendees(String paramString) {
        this.attendees = paramString;
    }

    public void setattendees_name(String paramString) {
        this.attendees_name = paramString;
    }

    public void setcrtd_date(String paramString) {
        this.crtd_date = paramString;
    }

    public void setexpense_description(String paramString) {
        this.expense_description = paramString;
    }

    public void setgUID(String paramString) {
        this.gUID = paramString;
    }

    public void setiD(String paramString) {
        this.iD = paramString;
    }

    /**
     * Apart from Gson parsing, the only code here that changes isChecked; the field starts out
     * false.
     */
    public void setisChecked(boolean paramBoolean) {
        this.isChecked = paramBoolean;
    }

    /**
     * Writes the lowercase location, while setLocation writes the capitalised Location;
     * getlocation and getLocation read them respectively. Setting through one pair and reading
     * through the other returns null or an older value.
     */
    public void setlocation(String paramString) {
        this.location = paramString;
    }
}
