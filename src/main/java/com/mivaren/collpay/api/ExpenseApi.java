/*
 * Declares the backend's REST endpoints as a Retrofit interface, with each path relative to the
 * base URL set in RetrofitClient. Methods returning Observable need the RxJava2 call adapter that
 * createApi registers, and no request is sent until the Observable is subscribed. Methods
 * returning Call run through execute or enqueue. Path placeholders are filled from @Path
 * arguments, @Query adds URL parameters, and @Body objects are turned into JSON by the Gson
 * converter.
 */
package com.mivaren.collpay.api;

import com.mivaren.collpay.models.AppInfoResponse;
import com.mivaren.collpay.models.AttachmentList;
import com.mivaren.collpay.models.ContactJournals;
import com.mivaren.collpay.models.DefaultSettings;
import com.mivaren.collpay.models.DeleteLine;
import com.mivaren.collpay.models.ExpenseExist;
import com.mivaren.collpay.models.ExpenseInsert;
import com.mivaren.collpay.models.ExpenseList;
import com.mivaren.collpay.models.FcmResponseModel;
import com.mivaren.collpay.models.FeedbackModel;
import com.mivaren.collpay.models.Form;
import com.mivaren.collpay.models.ManagerExpenseCount;
import com.mivaren.collpay.models.ManagerExpenseSubmit;
import com.mivaren.collpay.models.MileageConfigFromDateModel;
import com.mivaren.collpay.models.NudgeEmail;
import com.mivaren.collpay.models.RegisterDeviceToken;
import com.mivaren.collpay.models.ResponseResultArray;
import com.mivaren.collpay.models.ResponseResultBoolean;
import com.mivaren.collpay.models.ResponseResultBooleanAll;
import com.mivaren.collpay.models.ResponseResultInteger;
import com.mivaren.collpay.models.ResponseResultObject;
import com.mivaren.collpay.models.Result;
import com.mivaren.collpay.models.ServerResponseAttachment;
import com.mivaren.collpay.models.StateResponseModel;
import com.mivaren.collpay.models.byod.BYODResponse;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import java.util.List;

/**
 * An implementation is obtained through RetrofitClient.createApi, which generates it at run time
 * from these annotations.
 */
public interface ExpenseApi {

    /**
     * Takes no arguments, so the request carries only the headers that the client's interceptors
     * add.
     */
    @GET("v1/US/Common/GetDynamicNotificationMessage")
    Observable<ResponseResultArray> getNotificationMessages();

    /**
     * The int is sent as the mivarenAppID query parameter; for example, appId 3 adds
     * ?mivarenAppID=3 after the path.
     */
    @GET("v1/US/Common/GetAppInfo")
    Call<AppInfoResponse> getAppInfo(@Query("mivarenAppID") int appId);

    /**
     * Retrofit percent-encodes the search term before placing it in the path, so a term containing
     * a space is sent with %20.
     */
    @GET("v1/US/CMS/Get/{SearchTerm}/Clients")
    Call<ResponseResultArray> searchClients(@Path("SearchTerm") String searchTerm);

    /**
     * Each name fills its own path segment, and a slash inside either value is encoded rather than
     * splitting the path.
     */
    @GET("v1/US/CMS/GetClientManagers/{ClientName}/{ManagerName}")
    Call<ResponseResultArray> getClientManagers(@Path("ClientName") String clientName,
                                                @Path("ManagerName") String managerName);

    /**
     * Content-Type is passed on each call as a header argument, alongside the JSON body.
     */
    @POST("v1/US/Common/RegisterDeviceToken")
    Observable<FcmResponseModel> registerDeviceToken(
            @Header("Content-Type") String contentType,
            @Body RegisterDeviceToken body);

    /**
     * Unlike registerDeviceToken, no Content-Type argument is passed here, so the converter's
     * default applies.
     */
    @POST("v1/US/Common/UnRegisterDevice")
    Observable<FcmResponseModel> unregisterDevice(
            @Body RegisterDeviceToken registerDeviceToken);

    /**
     * The v2 meals detail takes three path values: the ID, an integer mode, and the expense item
     * ID.
     */
    @GET("v2/US/Meals/Detail/{ID}/{EditOrViewOrDraftMode}/{ExpenseItemID}")
    Observable<ResponseResultObject> getMealsDetail(@Path("ID") String vouSrNo,
                                             @Path("EditOrViewOrDraftMode") int editOrViewOrDraftMode,
                                             @Path("ExpenseItemID") String expenseItemId);

    /**
     * Each expense category's Insert and Update share the Form body type; updates are PUT requests
     * that carry the vou_sr_no value in the path.
     */
    @POST("v1/US/Meals/Insert")
    Observable<ResponseResultBoolean> insertMeals(@Body Form mealModel);

    @PUT("v2/US/Meals/Update/{vou_sr_no}")
    Observable<ResponseResultBoolean> updateMeals(@Body Form mealModel,
                                           @Path("vou_sr_no") String vouSrNo);

    /**
     * The byodType int is inserted as a path segment.
     */
    @GET("v1/US/BOYD/CheckBYODStatus/{byodType}")
    Observable<ResponseResultObject> checkByodStatus(@Path("byodType") int byodType);

    @GET("v1/US/BOYD/Detail")
    Observable<BYODResponse> getByodDetail();

    /**
     * These lookup endpoints take no arguments and return the ResponseResultArray wrapper.
     */
    @GET("v1/US/BudgetCode/GetBU")
    Observable<ResponseResultArray> getBudgetUnits();

    @GET("v1/US/DefaultSetting/GetDivisions")
    Observable<ResponseResultArray> getDivisions();

    @GET("v1/US/DefaultSetting/GetOnBehalf")
    Observable<ResponseResultArray> getOnBehalfDefaults();

    @GET("v1/US/DefaultSetting/GetLocations")
    Observable<ResponseResultArray> getLocations();

    // Relocation/GetGenericList/State
    @GET("v1/US/Relocation/GetGenericList/State")
    Observable<StateResponseModel> getState();

    @GET("v1/US/Common/GetEvents")
    Observable<ResponseResultArray> getEvents();

    /**
     * The notification type is sent as a query parameter, not as a path segment.
     */
    @GET("v1/US/Common/GetNotification")
    Observable<ResponseResultArray> getNotifications(@Query("notificationTypeId") int notificationTypeId);

    @GET("v1/US/Common/GetExpenseItem/{ExpenseTypeID}")
    Observable<ResponseResultArray> getExpenseItems(@Path("ExpenseTypeID") String expenseTypeId);

    /**
     * Both list calls POST an ExpenseList body; the path of the List call ends in a slash, and the
     * slash is kept in the URL.
     */
    @POST("v1/US/Expense/DraftList")
    Observable<ResponseResultArray> getDraftList(@Body ExpenseList expense);

    @POST("v1/US/Expense/List/")
    Observable<ResponseResultArray> getExpenseList(@Body ExpenseList expense);

    /**
     * The mode is an int placed in the last path segment, after the expense ID.
     */
    @GET("v1/US/Expense/GetDoc/{ID}/{EditOrViewOrDraftMode}")
    Observable<ResponseResultObject> getExpenseDoc(@Path("ID") String expenseId,
                                            @Path("EditOrViewOrDraftMode") int editOrViewOrDraftMode);

    /**
     * The condition string fills one path segment and is percent-encoded.
     */
    @GET("v1/US/BudgetCode/GetDepartmentDesc/{condition}")
    Observable<ResponseResultArray> getDepartmentDescriptions(@Path("condition") String condition);

    @GET("v1/US/BudgetCode/GetClientDesc/{condition}")
    Observable<ResponseResultArray> getClientDescriptions(@Path("condition") String condition);

    /**
     * Returns its own ManagerExpenseCount model instead of one of the ResponseResult wrappers.
     */
    @GET("v1/US/Manager/GetPendingExpensesCountForManager")
    Observable<ManagerExpenseCount> getPendingExpenseCount();

    /**
     * Takes the same ExpenseList body type that the user's own list endpoints use.
     */
    @POST("v1/US/Manager/GetPendingExpensesForManager")
    Observable<ResponseResultArray> getPendingExpenses(@Body ExpenseList expenseList);

    /**
     * Uses the same URL template as getExpenseDetailByMode below; both put an int in the second
     * segment and the vou_sr_no value in the third.
     */
    @GET("v1/US/Expense/Detail/{Mode}/{vou_sr_no}")
    Observable<ResponseResultObject> getExpenseDetail(@Path("Mode") int mode,
                                               @Path("vou_sr_no") String voSrNo);

    @GET("v1/US/Expense/Detail/{EditOrViewOrDraftMode}/{vou_sr_no}")
    Observable<ResponseResultObject> getExpenseDetailByMode(@Path("EditOrViewOrDraftMode") int editOrViewOrDraftMode,
                                                     @Path("vou_sr_no") String vouSrNo);

    /**
     * The trailing slash is part of the request URL.
     */
    @POST("v1/US/Expense/CheckIfExpenseExists/")
    Observable<ResponseResultObject> checkExpenseExists(@Body ExpenseExist expense);

    /**
     * Sends a ManagerExpenseSubmit body and returns a boolean result wrapper.
     */
    @POST("v1/US/Manager/ApproveLineItems")
    Observable<ResponseResultBoolean> approveLineItems(@Body ManagerExpenseSubmit submitModel);

    /**
     * Insert and update send the same ExpenseInsert body type to different paths and both return
     * ResponseResultBooleanAll.
     */
    @POST("v1/US/Expense/Insert/")
    Observable<ResponseResultBooleanAll> insertExpense(@Body ExpenseInsert expense);

    @POST("v1/US/Expense/Update/")
    Observable<ResponseResultBooleanAll> updateExpense(@Body ExpenseInsert expense);

    /**
     * Responds with a bare Result rather than a wrapper.
     */
    @POST("v1/US/DefaultSetting/SaveData")
    Observable<Result> saveDefaultSettings(@Body DefaultSettings defaultSettings);

    @GET("v1/US/DefaultSetting/GetManagers")
    Observable<ResponseResultArray> getManagers();

    /**
     * The user value becomes the path segment between Get and DefaultSettings.
     */
    @GET("v1/US/DefaultSetting/Get/{User}/DefaultSettings")
    Observable<ResponseResultObject> getDefaultSettings(@Path("User") String user);

    //add or remove attendees
    @GET("v1/US/Attendees/GetAttendees")
    Observable<ResponseResultArray> getAttendees();

    /**
     * The attendees string is placed in the path, so Retrofit percent-encodes characters such as
     * slashes or question marks in it.
     */
    @GET("v1/US/Attendees/Add/{Attendees}/Attendees")
    Observable<ResponseResultBooleanAll> addAttendees(@Path("Attendees") String attendees);

    /**
     * Uses the same path shape as the add call, sent as an HTTP DELETE.
     */
    @DELETE("v1/US/Attendees/Delete/{Attendees}/Attendees")
    Observable<ResponseResultBooleanAll> deleteAttendees(@Path("Attendees") String attendees);

    /**
     * All three path values are strings, including mode.
     */
    @GET("v1/US/Common/GetJournal/{mode}/{ExpenseType}/{LineExp_ID}")
    Observable<ResponseResultArray> getJournals(@Path("mode") String mode,
                                         @Path("ExpenseType") String expenseType,
                                         @Path("LineExp_ID") String lineExpenseIdId);

    /**
     * Sent as a GET with the expense type, line expense ID and journal ID as path segments.
     */
    @GET("v1/US/Common/DeleteJournalManager/{ExpenseType}/{LineExp_ID}/{JournalID}")
    Observable<Result> deleteJournalManager(@Path("ExpenseType") String expenseType,
                                     @Path("LineExp_ID") String lineExpenseId,
                                     @Path("JournalID") String journalId);

    /**
     * The list is serialized as a JSON array; JournalAdapter.getSelectedJournals produces this
     * element type.
     */
    @POST("v1/US/CMS/SelectContactJournals")
    Observable<Result> selectContactJournals(@Body List<ContactJournals> journals);

    /**
     * Sends attachments as a JSON body, unlike uploadDocFile below, which sends a multipart form.
     */
    @POST("v1/US/Expense/UploadDoc")
    Observable<ResponseResultObject> uploadDoc(@Body AttachmentList attachmentList);

    /**
     * With encoded = true, Retrofit inserts the start-date string exactly as given, so any slash
     * in it creates extra path segments and the caller must encode what needs it.
     */
    @GET("v1/US/Expense/GetDraftDetail/{Vou_Start_Date}/{ManagerName}/")
    Observable<ResponseResultObject> getDraftDetail(@Path(value = "Vou_Start_Date", encoded = true) String vouStartDate,
                                             @Path("ManagerName") String managerName);

    @Multipart
    @POST("v1/US/Expense/UploadDocFile")
    Call<ServerResponseAttachment> uploadDocFile(@Part MultipartBody.Part file,
                                                 @Part("Vou_Sr_No") RequestBody vouSrNo,
                                                 @Part("GUID") RequestBody guid,
                                                 @Part("ID") RequestBody idid,
                                                 @Part("attach_ID") RequestBody attachId,
                                                 @Part("date") RequestBody date,
                                                 @Part("edit_temp") RequestBody editOrTemp,
                                                 @Part("Manager_Name") RequestBody manager,
                                                 @Part("period") RequestBody period,
                                                 @Part("rid") RequestBody rid,
                                                 @Part("Type") RequestBody type,
                                                 @Part("filename") RequestBody fileName,
                                                 @Part("SharetoProfile") RequestBody shareToProfile,
                                                 @Part("userid") RequestBody userId);

    /**
     * The relative URL carries a fixed InboxAttachID=0 query after the three path values; Retrofit
     * accepts placeholders only before the question mark.
     */
    @DELETE("v1/US/Expense/DeleteDoc/{ID}/{Vou_Sr_No}/{EditOrViewOrDraftMode}?InboxAttachID=0")
    Observable<ResponseResultBooleanAll> deleteExpenseDoc(@Path("ID") String id,
                                                   @Path("Vou_Sr_No") String vouSrNo,
                                                   @Path("EditOrViewOrDraftMode") int editOrView);

    // search airports

    @GET("v1/US/AirFare/GetAirportNameList/{search_airport}")
    Call<ResponseResultArray> searchAirports(@Path("search_airport") String value);

    //AirFare
    @POST("v1/US/AirFare/Insert")
    Observable<ResponseResultBoolean> insertAirFare(@Body Form airFareModel);

    /**
     * Air fare, hotel, mileage, entertainment, transportation, IT charges and others each follow
     * one pattern: POST Insert with a Form, PUT Update/{vou_sr_no}, and GET Detail/{ID}/{mode}.
     */
    @PUT("v1/US/AirFare/Update/{vou_sr_no}")
    Observable<ResponseResultBoolean> updateAirFare(@Body Form airFareModel,
                                             @Path("vou_sr_no") String vouSrNo);

    @GET("v1/US/AirFare/Detail/{ID}/{EditOrViewOrDraftMode}")
    Observable<ResponseResultObject> getAirFareDetail(@Path("ID") String vouSrNo,
                                               @Path("EditOrViewOrDraftMode") int editOrViewOrDraftMode);

    @POST("v1/US/Hotel/Insert")
    Observable<ResponseResultBoolean> insertHotel(@Body Form hotelModel);

    @PUT("v1/US/Hotel/Update/{vou_sr_no}")
    Observable<ResponseResultBoolean> updateHotel(@Body Form hotelModel,
                                           @Path("vou_sr_no") String vouSrNo);

    @GET("v1/US/Hotel/Detail/{ID}/{EditOrViewOrDraftMode}")
    Observable<ResponseResultObject> getHotelDetail(@Path("ID") String vouSrNo,
                                             @Path("EditOrViewOrDraftMode") int editOrViewOrDraftMode);

    @POST("v1/US/Mileage/Insert")
    Observable<ResponseResultBoolean> insertMileage(@Body Form mileageModel);

    @PUT("v1/US/Mileage/Update/{vou_sr_no}")
    Observable<ResponseResultBoolean> updateMileage(@Body Form mileageModel,
                                             @Path("vou_sr_no") String vouSrNo);

    @GET("v1/US/Mileage/Detail/{ID}/{EditOrViewOrDraftMode}")
    Observable<ResponseResultObject> getMileageDetail(@Path("ID") String vouSrNo,
                                               @Path("EditOrViewOrDraftMode") int editOrViewOrDraftMode);

    @POST("v1/US/Entertainment/Insert")
    Observable<ResponseResultBoolean> insertEntertainment(@Body Form entertainmentModel);

    @PUT("v1/US/Entertainment/Update/{vou_sr_no}")
    Observable<ResponseResultBoolean> updateEntertainment(@Body Form editEntertainmentModel,
                                                   @Path("vou_sr_no") String vouSrNo);

    @GET("v1/US/Entertainment/Detail/{ID}/{EditOrViewOrDraftMode}")
    Observable<ResponseResultObject> getEntertainmentDetail(@Path("ID") String vouSrNo,
                                                     @Path("EditOrViewOrDraftMode") int editOrViewOrDraftMode);

    @POST("v1/US/Transportation/Insert")
    Observable<ResponseResultBoolean> insertTransportation(@Body Form transportationModel);

    @PUT("v1/US/Transportation/Update/{vou_sr_no}")
    Observable<ResponseResultBoolean> updateTransportation(@Body Form transportationModel,
                                                    @Path("vou_sr_no") String vouSrNo);

    @GET("v1/US/Transportation/Detail/{ID}/{EditOrViewOrDraftMode}")
    Observable<ResponseResultObject> getTransportationDetail(@Path("ID") String vouSrNo,
                                                      @Path("EditOrViewOrDraftMode") int editOrViewOrDraftMode);

    @POST("v1/US/ITCharges/Insert")
    Observable<ResponseResultBoolean> insertItCharges(@Body Form entertainmentModel);

    @PUT("v1/US/ITCharges/Update/{vou_sr_no}")
    Observable<ResponseResultBoolean> updateItCharges(@Body Form editEntertainmentModel,
                                               @Path("vou_sr_no") String vouSrNo);

    @GET("v1/US/ITCharges/Detail/{ID}/{EditOrViewOrDraftMode}")
    Observable<ResponseResultObject> getItChargesDetail(@Path("ID") String vouSrNo,
                                                 @Path("EditOrViewOrDraftMode") int editOrViewOrDraftMode);

    @POST("v1/US/Others/Insert")
    Observable<ResponseResultBoolean> insertOthers(@Body Form othersModel);

    @PUT("v1/US/Others/Update/{vou_sr_no}")
    Observable<ResponseResultBoolean> updateOthersExpense(@Body Form editOthersModel,
                                                   @Path("vou_sr_no") String vouSrNo);

    @GET("v1/US/Others/Detail/{ID}/{EditOrViewOrDraftMode}")
    Observable<ResponseResultObject> getOthersDetail(@Path("ID") String vouSrNo,
                                              @Path("EditOrViewOrDraftMode") int editOrViewOrDraftMode);

    /**
     * Deleting a line item is a POST that carries a DeleteLine body.
     */
    @POST("v1/US/Common/DeleteLineItem")
    Observable<ResponseResultBoolean> deleteLineItem(@Body DeleteLine deleteLineModel);

    /**
     * Sends a NudgeEmail body and reports the outcome as a boolean result wrapper.
     */
    @POST("v1/US/Expense/NudgeMail")
    Observable<ResponseResultBoolean> sendNudgeMail(@Body NudgeEmail nudgeEmailModel);

    /**
     * Returns an integer result wrapper instead of a boolean one.
     */
    @POST("v1/US/Common/AddUserFeedback")
    Observable<ResponseResultInteger> submitFeedback(@Body FeedbackModel feedbackModel);

    /**
     * Takes a raw Gson JsonObject, so the caller builds the body fields directly and the converter
     * writes them out unchanged.
     */
    @POST("v2/US/CMS/GetJournal")
    Observable<ResponseResultArray> getCmsJournals(@Body com.google.gson.JsonObject cmsjournalModel);

    /**
     * The from-date string fills the last path segment and is percent-encoded, so a date
     * containing slashes is sent as a single segment.
     */
    @GET("v1/US/Mileage/GetMileageConfigFromDate/{FromDate}")
    Observable<MileageConfigFromDateModel> getMileageConfig(@Path("FromDate") String fromDate);
}
