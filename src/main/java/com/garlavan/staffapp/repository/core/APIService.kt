/*
 * Declares the backend's HTTP endpoints as a Retrofit interface, where each method returns a Call
 * that the caller runs, as NetworkRepoImp does through execute. Paths without a leading slash
 * resolve against the client's base URL. getUploadFileInfo's absolute path and the @Url parameters
 * of forgotPassword and uploadImage bypass that base path. Facility endpoints take the facility id
 * as a path segment, and chat endpoints are scoped by resident id. Bodies go through the Retrofit
 * instance's converter, except in form-encoded methods, whose @Field values are sent as form
 * parameters.
 */
package com.garlavan.staffapp.repository.core

import com.garlavan.staffapp.model.ActivityBootStrapResponse
import com.garlavan.staffapp.model.Coordinator
import com.garlavan.staffapp.model.FacilityUserContextResponse
import com.garlavan.staffapp.model.GetAllFacilitiesResponse
import com.garlavan.staffapp.model.LoginResponse
import com.garlavan.staffapp.model.PNResponse
import com.garlavan.staffapp.model.PNToken
import com.garlavan.staffapp.model.announcement.AnnouncementResponse
import com.garlavan.staffapp.model.announcement.CreateAnnouncementRequest
import com.garlavan.staffapp.model.calendar.ActivityCalendarModel
import com.garlavan.staffapp.model.calendar.AttendanceCalendarModel
import com.garlavan.staffapp.model.calendar.CEventRequestModel
import com.garlavan.staffapp.model.calendar.CalendarEvent
import com.garlavan.staffapp.model.calendar.EventLocation
import com.garlavan.staffapp.model.calendar.UpdateCalendarSeries
import com.garlavan.staffapp.model.filters.CalendarFiltersData
import com.garlavan.staffapp.model.groups.FacilityGroupsResponse
import com.garlavan.staffapp.model.messages.ChatLatestVisit
import com.garlavan.staffapp.model.messages.ChatParticipant
import com.garlavan.staffapp.model.messages.ChatReadResponse
import com.garlavan.staffapp.model.messages.ChatReadStatus
import com.garlavan.staffapp.model.messages.ChatReply
import com.garlavan.staffapp.model.messages.Conversation
import com.garlavan.staffapp.model.messages.ConversationResponse
import com.garlavan.staffapp.model.messages.PostMessageRequest
import com.garlavan.staffapp.model.upload.UploadFileRequest
import com.garlavan.staffapp.model.upload.UploadFileResponse
import com.google.gson.JsonElement

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface APIService {
    /**
     * Credentials are sent as the form fields username and password, not as a JSON body.
     */
    @FormUrlEncoded
    @POST("login")
    fun login(@Field("username") username: String, @Field("password") password: String): Call<LoginResponse>
    /**
     * The full target address comes from forgotPasswordURL, so the base URL is not applied to this
     * call.
     */
    @FormUrlEncoded
    @POST
    fun forgotPassword(@Url forgotPasswordURL : String , @Field("user_credential") username: String): Call<String>
    /**
     * Sends the first and last name as form fields and returns the resulting Coordinator.
     */
    @FormUrlEncoded
    @POST("facilities/{facility_id}/external-coordinators")
    fun addCoordinator(@Path("facility_id") facilityId : Long, @Field("v_first_name") firstName : String,
                       @Field("v_last_name") lastName : String): Call<Coordinator>
    /**
     * The authorization=true query is fixed in the path; NetworkRepoImp filters this response on
     * each facility's authorization.hasNativeStaffApp.
     */
    @GET("facilities?authorization=true")
    fun getAllFacilitiesList(): Call<GetAllFacilitiesResponse>
    /**
     * First request of the facility selection chain in NetworkRepoImp.
     */
    @GET("facilities/{facility_id}/user-context/details")
    fun getSelectedFacilityUserContextDetails(@Path("facility_id") facilityId : Long):Call<FacilityUserContextResponse>

    /**
     * Shares its path with getCalendarFilters: POST stores the filter selection and GET reads it
     * back.
     */
    @POST("facilities/{facility_id}/activities/filters")
    fun saveCalendarFilters(@Path("facility_id") facilityId: Long, @Body request: CalendarFiltersData): Call<CalendarFiltersData>
    @GET("facilities/{facility_id}/activities/bootstrap-data")
    fun getActivitiesBootstrapData(@Path("facility_id") facilityId: Long): Call<ActivityBootStrapResponse>
    @POST("facilities/{facility_id}/activities")
    fun createCalendarEvent(@Path("facility_id") facilityId : Long, @Body request: CEventRequestModel): Call<CEventRequestModel>
    @GET("facilities/{facility_id}/activities/filters")
    fun getCalendarFilters(@Path("facility_id") facilityId: Long): Call<CalendarFiltersData>
    /**
     * Returns the events between the two bounds, sent as the query parameters i_started_date and
     * i_ended_date.
     */
    @GET("facilities/{facility_id}/activities")
    fun getCalendarActivitiesData(@Path("facility_id") facilityId : Long,
                                  @Query("i_started_date") i_started_date : Long,
                                  @Query("i_ended_date") i_ended_date : Long): Call<ArrayList<CalendarEvent>>
    @HTTP(method = "DELETE", path = "facilities/{facility_id}/activities/{activity_id}/instance/{occurrence_id}", hasBody = true)
    fun deleteCalendarEventInstance(@Path("facility_id") facilityId : Long,
                                    @Path("activity_id") activityId : Long, @Path("occurrence_id") occurrenceId: Long,
                                    @Body request : ActivityCalendarModel): Call<Any>
    /**
     * Same DELETE-with-body pattern; the stop-series path addresses the series through both the
     * activity id and an occurrence id.
     */
    @HTTP(method = "DELETE", path = "facilities/{facility_id}/activities/{activity_id}/stop-series/{occurrence_id}", hasBody = true)
    fun deleteCalendarSeries(@Path("facility_id") facilityId : Long,
                                    @Path("activity_id") activityId : Long,
                                    @Path("occurrence_id") occurrenceId: Long,
                                    @Body request : ActivityCalendarModel): Call<Any>
    /**
     * The non-recurring delete needs only the activity id in the path and returns the response as
     * a String.
     */
    @HTTP(method = "DELETE", path = "facilities/{facility_id}/activities/{activity_id}", hasBody = true)
    fun deleteCalendarNonRecEvent(@Path("facility_id") facilityId : Long,
                                  @Path("activity_id") activityId : Long,
                                  @Body request : ActivityCalendarModel): Call<String>
    /**
     * One occurrence is updated with POST on the instance path. The whole series and non-recurring
     * events are updated with PUT below.
     */
    @POST("facilities/{facility_id}/activities/{activity_id}/instance/{occurrence_id}")
    fun updateCalendarInstance(@Path("facility_id") facilityId : Long,
                               @Path("activity_id") activityId : Long,
                               @Path("occurrence_id") occurrenceId: Long,
                               @Body request : CEventRequestModel):Call<CEventRequestModel>
    @PUT("facilities/{facility_id}/activities/{activity_id}/update-series")
    fun updateCalendarSeries(@Path("facility_id") facilityId : Long,
                               @Path("activity_id") activityId : Long,
                               @Body request : UpdateCalendarSeries):Call<CEventRequestModel>
    @PUT("facilities/{facility_id}/activities/{activity_id}")
    fun updateNonRecCalendarInstance(@Path("facility_id") facilityId : Long,
                               @Path("activity_id") activityId : Long,
                               @Body request : CEventRequestModel):Call<CEventRequestModel>

    @GET("facilities/{facility_id}/groups/allFacilityGroups")
    fun getFacilityGroups(@Path("facility_id") facilityId : Long) : Call<FacilityGroupsResponse>


    /**
     * Returns the created EventLocation as the server sends it back.
     */
    @POST("facilities/{facility_id}/locations")
    fun createLocation(@Path("facility_id") facilityId : Long, @Body location : EventLocation) : Call<EventLocation>
    /**
     * Announcements sit under the family/v4 prefix. startTime and endTime bound the window, and
     * listingType is passed through as given.
     */
    @GET("family/v4/facilities/{facility_id}/announcements")
    fun getAnnouncementsData(@Path("facility_id") facilityId : Long, @Query("startTime") started_date : Long,
                             @Query("endTime") ended_date : Long, @Query("listingType") listingType: String) : Call<AnnouncementResponse>
    /**
     * Another DELETE that carries a body, here a map of string pairs, and returns the response as
     * a String.
     */
    @HTTP(method= "DELETE", path = "family/v4/facilities/{facility_id}/announcements/{announcement_id}", hasBody = true)
    @JvmSuppressWildcards
    fun deleteAnnouncement(@Path("facility_id") facilityId: Long, @Path("announcement_id") announcementId: Long,
                          @Body body:HashMap<String, String>): Call<String>
    @POST("family/v4/facilities/{facility_id}/announcements")
    fun createAnnouncement(@Path("facility_id") facilityId : Long, @Body request: CreateAnnouncementRequest) : Call<Any>
    /**
     * A resident's conversations are fetched in pages chosen by offset.
     */
    @GET("family/v4/residents/{resident_id}/conversations")
    fun loadChat(@Path("resident_id") residentId: Long, @Query("offset") offset: Int): Call<ConversationResponse>
    @GET("family/v4/residents/{resident_id}/conversations/{conversation_id}/visits/latest")
    fun getChatLatestVisitInfo(
        @Path("resident_id") residentId: Long,
        @Path("conversation_id") conversationId: Long
    ): Call<ChatLatestVisit>
    /**
     * Returns every reply of one conversation as a list.
     */
    @GET("family/v4/residents/{resident_id}/conversations/{conversation_id}")
    fun getChatReplies(
        @Path("resident_id") residentId: Long,
        @Path("conversation_id") conversationId: Long
    ): Call<List<ChatReply>>
    /**
     * Only the resident id is in the path; the read status itself goes in the ChatReadStatus body.
     */
    @PUT("family/v4/residents/{resident_id}/conversations/read-status")
    fun setChatReadStatus(
        @Path("resident_id") residentId: Long,
        @Body readStatus: ChatReadStatus
    ): Call<ChatReadResponse>
    /**
     * Posting a reply returns a list of ChatReply rather than a single one.
     */
    @JvmSuppressWildcards
    @POST("family/v4/residents/{resident_id}/conversations/{conversation_id}")
    fun postChatReplies(
        @Path("resident_id") residentId: Long,
        @Path("conversation_id") conversationId: Long,
        @Body messageRequest: PostMessageRequest
    ): Call<List<ChatReply>>


    /**
     * Lists the participants who can receive messages for the resident.
     */
    @GET("family/v4/residents/{resident_id}/conversations/recipients")
    fun getAllParticipants(@Path("resident_id") residentId: Long) : Call<List<ChatParticipant>>
    /**
     * Starts a new conversation for the resident and returns it as a Conversation.
     */
    @JvmSuppressWildcards
    @POST("family/v4/residents/{resident_id}/conversations")
    fun postNewMessage(
        @Path("resident_id") residentId: Long,
        @Body messageRequest: PostMessageRequest
    ): Call<Conversation>


    /**
     * Sends raw bytes with PUT to uploadURL, a full address, so the base URL is not applied. The
     * caller chooses both the Content-Type and the server-side encryption header. With Call<Void>,
     * any response body is discarded.
     */
    @PUT
    fun uploadImage(
        @Url uploadURL: String,
        @Header("Content-Type") headerType: String,
        @Header("x-amz-server-side-encryption") encryption: String,
        @Body imageData: RequestBody): Call<Void>

    /**
     * The leading slash makes Retrofit resolve this against the host root, dropping any path
     * segments the base URL has.
     */
    @POST("/files/upload/signed-url")
    fun getUploadFileInfo(@Body request: UploadFileRequest): Call<List<UploadFileResponse>>


    /**
     * Retrofit leaves out query parameters whose value is null. The null defaults therefore keep
     * rawRecPattern, activityId, isRec, parentEventId and recEndedDate out of the URL, while
     * activityStartDate and activityEndDate are always sent.
     */
    @GET("facilities/{facility_id}/activities/available-locations")
    fun getAvailableLocations(@Path("facility_id") facilityId: Long,
                                              @Query("rawRecPattern") recPattern : JsonElement? = null,
                                              @Query("activityId") activityId: Long?= null,
                                        @Query("activityStartDate") activityStartDate: Long,
                                        @Query("activityEndDate") activityEndDate: Long,
                                        @Query("isRec") isRec: Boolean? = null,
                                        @Query("parentEventId") parentEventId: Long? = null,
                                        @Query("recEndedDate") recEndedDate: Long ?= null): Call<List<Long>>

    /**
     * Registers the device's PNToken for push notifications; unregisterForPush below sends the
     * same body type.
     */
    @POST("mobile/push-notifications/register")
    fun registerForPush(@Body pnToken : PNToken): Call<PNResponse>
    @POST("mobile/push-notifications/unregister")
    fun unregisterForPush(@Body pnToken : PNToken): Call<Any>
    /**
     * Sends the old password, new password and confirmation as separate form fields.
     */
    @FormUrlEncoded
    @POST("password")
    fun changePassword(@Field("old_password") oldPassword : String, @Field("new_password") newPassword : String,
                       @Field("confirm_new_password") confirmPassword : String): Call<String>

    /**
     * Marks attendance for several events in one bulk request described by
     * AttendanceCalendarModel.
     */
    @POST("facilities/{facility_id}/activities/multi-event-attendance-bulk")
    fun markAttendanceForEvent(@Path("facility_id") facilityId: Long,
                               @Body request : AttendanceCalendarModel): Call<String>
}
