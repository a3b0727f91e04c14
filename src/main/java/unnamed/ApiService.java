/*
 * Declares the app's HTTP endpoints as a Retrofit interface. Retrofit generates the
 * implementation, and each method returns an RxJava 1 Observable that sends its request when
 * subscribed. Every method except the two /sns calls wraps its response in the ApiError envelope.
 * The envelope is typed where a payload is parsed and left raw where only the outcome matters.
 * Request data travels as a serialized @Body, as form fields under @FormUrlEncoded, as query
 * parameters, or as values spliced into URL path templates. Many calls take the login token as an
 * explicit Authorization header argument.
 */
package unnamed;

import com.norrevex.android.api.model.PostBody;
import com.norrevex.android.api.model.request.AppInfoData;
import com.norrevex.android.api.model.request.BindMobileData;
import com.norrevex.android.api.model.request.BindWeixinData;
import com.norrevex.android.api.model.request.CheckPasswordData;
import com.norrevex.android.api.model.request.EventData;
import com.norrevex.android.api.model.request.LiveMessageData;
import com.norrevex.android.api.model.request.LogOffData;
import com.norrevex.android.api.model.request.LoginBySmsCodeData;
import com.norrevex.android.api.model.request.LoginV3Data;
import com.norrevex.android.api.model.request.MobileData;
import com.norrevex.android.api.model.request.ModifyMobileData;
import com.norrevex.android.api.model.request.ModifyPasswordData;
import com.norrevex.android.api.model.request.PraiseData;
import com.norrevex.android.api.model.request.PrivacyGetData;
import com.norrevex.android.api.model.request.PrivacyUpdateData;
import com.norrevex.android.api.model.request.PublishCommentData;
import com.norrevex.android.api.model.request.RegisterData;
import com.norrevex.android.api.model.request.RegisterV3Data;
import com.norrevex.android.api.model.request.ReportListData;
import com.norrevex.android.api.model.request.ResetPasswordData;
import com.norrevex.android.api.model.request.ResetPasswordV4Data;
import com.norrevex.android.api.model.request.SMSLoginData;
import com.norrevex.android.api.model.request.SendSmsCodeData;
import com.norrevex.android.api.model.request.SendSmsCodeV3Data;
import com.norrevex.android.api.model.request.SystemCoursePlayData;
import com.norrevex.android.api.model.request.UnbindAndBindData;
import com.norrevex.android.api.model.request.UnbindWeixinData;
import com.norrevex.android.api.model.request.UpdateAvatarData;
import com.norrevex.android.api.model.request.UpdateUserInfoData;
import com.norrevex.android.api.model.request.VerifySmsCodeV3Data;
import com.norrevex.android.api.model.response.AdsData;
import com.norrevex.android.api.model.response.AppliedCourseList;
import com.norrevex.android.api.model.response.UserCountData;
import com.norrevex.android.api.model.response.FeedbackData;
import com.norrevex.android.api.model.response.BindMobile4MailData;
import com.norrevex.android.api.model.response.BroadcastDetail;
import com.norrevex.android.api.model.response.BroadcastInfo;
import com.norrevex.android.api.model.response.BroadcastListData;
import com.norrevex.android.api.model.response.CataLogData;
import com.norrevex.android.api.model.response.CcliveData;
import com.norrevex.android.api.model.response.CcliveGoodsData;
import com.norrevex.android.api.model.response.CheckBindWeixinData;
import com.norrevex.android.api.model.response.ContractTeacher;
import com.norrevex.android.api.model.response.CourseInfoData;
import com.norrevex.android.api.model.response.DescList;
import com.norrevex.android.api.model.response.GiftList;
import com.norrevex.android.api.model.response.HallList;
import com.norrevex.android.api.model.response.HomeAdsData;
import com.norrevex.android.api.model.response.HomeData;
import com.norrevex.android.api.model.response.HomeDataV2;
import com.norrevex.android.api.model.response.HomeTabData;
import com.norrevex.android.api.model.response.ImageUrlData;
import com.norrevex.android.api.model.response.Jobs;
import com.norrevex.android.api.model.response.ListData;
import com.norrevex.android.api.model.response.Material;
import com.norrevex.android.api.model.response.MessageCount;
import com.norrevex.android.api.model.response.MessageList;
import com.norrevex.android.api.model.response.MobileIsBindWeixinData;
import com.norrevex.android.api.model.response.ModuleCourseDataWithDate;
import com.norrevex.android.api.model.response.MyStudyNumberData;
import com.norrevex.android.api.model.response.NewListData;
import com.norrevex.android.api.model.response.PersonalInfoData;
import com.norrevex.android.api.model.response.PptImageList;
import com.norrevex.android.api.model.response.RegisterLabelData;
import com.norrevex.android.api.model.response.SystemMessageData;
import com.norrevex.android.api.model.response.TeacherSloganList;
import com.norrevex.android.api.model.response.TopicCommentListData;
import com.norrevex.android.api.model.response.UserAdsData;
import com.norrevex.android.api.model.response.UserIdUpperData;
import com.norrevex.android.api.model.response.WeiKeCategoryAD;
import com.norrevex.android.api.model.response.WeixinAccessTokenData;
import com.norrevex.android.api.model.response.WeixinUserInfoData;
import com.norrevex.android.api.model.response.WeixinV2;
import com.norrevex.android.model.AccountDetail;
import com.norrevex.android.model.CertificateV2;
import com.norrevex.android.model.ChapterInfo;
import com.norrevex.android.model.Classmate;
import com.norrevex.android.model.CommentItem;
import com.norrevex.android.model.Course;
import com.norrevex.android.model.CourseCategory;
import com.norrevex.android.model.CourseCategoryIndex;
import com.norrevex.android.model.CourseHistory;
import com.norrevex.android.model.CourseItem;
import com.norrevex.android.model.CourseRecommendInfo;
import com.norrevex.android.model.CourseStudy;
import com.norrevex.android.model.GoodsCategory;
import com.norrevex.android.model.HomeCard;
import com.norrevex.android.model.HomeTab;
import com.norrevex.android.model.Industry;
import com.norrevex.android.model.InviteCard;
import com.norrevex.android.model.JobGroup;
import com.norrevex.android.model.MyCourse;
import com.norrevex.android.model.PersonalCourse;
import com.norrevex.android.model.Praise;
import com.norrevex.android.model.Privacy;
import com.norrevex.android.model.Product;
import com.norrevex.android.model.SearchKeyword;
import com.norrevex.android.model.ShareCheckInCard;
import com.norrevex.android.model.StudySystemCourseInfo;
import com.norrevex.android.model.SystemCourse;
import com.norrevex.android.model.Task;
import com.norrevex.android.model.Topic;
import com.norrevex.android.model.TopicComment;
import com.norrevex.android.model.TopicCommentItem;
import com.norrevex.android.model.User;
import com.norrevex.android.model.UserAccountInfoItem;
import com.norrevex.android.model.UserV3;
import com.norrevex.android.model.Version;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import rx.Observable;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * A route starting with / resolves against the host root of the base URL, while a route without
 * one is appended to the base URL's own path. The two styles reach the same server path only when
 * the base URL has no path of its own, so keep each route's existing form when editing it.
 */
public interface ApiService {

    /**
     * Takes no arguments, and the payload is parsed straight into a list; the route has no leading
     * slash, so it resolves under the base URL's path.
     */
    @GET("dict/user/industry")
    Observable<ApiError<List<Industry>>> getIndustries();

    @GET("dict/user/job")
    Observable<ApiError<List<JobGroup>>> getJobGroups();

    /**
     * Retrofit drops a query parameter whose value is null, so a null id sends the request with no
     * userId at all rather than an empty one.
     */
    @GET("/v3/user")
    Observable<ApiError<UserV3>> getUserInfoV3(@Query("userId") String id);

    /**
     * Unlike the other account bodies, this one is wrapped in PostBody, so the serialized JSON
     * nests ResetPasswordData inside that wrapper's structure.
     */
    @POST("/user/setpassword")
    Observable<ApiError> setPassword(@Body PostBody<ResetPasswordData> data);

    /**
     * Posts to the v4 login route with a LoginV3Data body; the envelope's payload is read as a
     * plain String.
     */
    @POST("/v4/user/login")
    Observable<ApiError<String>> login(@Body LoginV3Data data);

    /**
     * Has no leading slash, unlike login, so it resolves relative to the base URL's path.
     */
    @POST("v3/user/login/sms")
    Observable<ApiError<String>> loginBySms(@Body SMSLoginData data);

    /**
     * Returns a raw envelope, so the caller can only read the status; registerV3 below also gets a
     * String payload back.
     */
    @POST("/app/user")
    Observable<ApiError> register(@Body RegisterData data);

    @POST("/register/app/user")
    Observable<ApiError<String>> registerV3(@Body RegisterV3Data data);

    /**
     * This call and checkMobileRegistered send the same MobileData body and differ only in route;
     * neither parses a payload, so the answer lies in the envelope's status.
     */
    @POST("/v3/user/binding/check")
    Observable<ApiError> checkMobileBinding(@Body MobileData data);

    @POST("/v3/user/register/check")
    Observable<ApiError> checkMobileRegistered(@Body MobileData data);

    /**
     * Uses the older /sms route with SendSmsCodeData; sendCaptcha and verifyCaptcha below form the
     * newer send-then-check pair.
     */
    @POST("/sms")
    Observable<ApiError> sendSmsCode(@Body SendSmsCodeData data);

    @POST("/captcha/send")
    Observable<ApiError> sendCaptcha(@Body SendSmsCodeV3Data data);

    /**
     * Meant to follow sendCaptcha, with the code the user received in a VerifySmsCodeV3Data body.
     */
    @POST("/captcha/check")
    Observable<ApiError> verifyCaptcha(@Body VerifySmsCodeV3Data data);

    @POST("v4/user/mobile/update")
    Observable<ApiError> modifyMobile(@Body ModifyMobileData data);

    @POST("v4/user/password/update")
    Observable<ApiError> modifyPassword(@Body ModifyPasswordData data);

    /**
     * Unlike modifyMobile and modifyPassword, this reset parses a UserIdUpperData payload from the
     * envelope.
     */
    @POST("v4/user/password/reset")
    Observable<ApiError<UserIdUpperData>> resetPasswordV4(@Body ResetPasswordV4Data data);

    /**
     * Shares the UnbindAndBindData body and UserIdUpperData result with both unbind-and-bind
     * routes below.
     */
    @POST("v5/user/wechat/binding")
    Observable<ApiError<UserIdUpperData>> bindWeixinV5(@Body UnbindAndBindData data);

    @POST("/user/iavatar")
    Observable<ApiError<String>> uploadAvatar(@Body UpdateAvatarData data);

    @POST("v3/user/update")
    Observable<ApiError> updateUserInfo(@Body UpdateUserInfoData data);

    /**
     * Both values are sent as query parameters, and either one is left out of the URL when null.
     */
    @GET("v5/user/binding/check/by-username")
    Observable<ApiError<MobileIsBindWeixinData>> checkWechatBindingByUsername(@Query("userName") String userName, @Query("countryCode") String countryCode);

    /**
     * Whatever is passed as phoneNumber is sent under the userId query key; the v4 route parses no
     * payload, while checkWechatBinding below parses CheckBindWeixinData.
     */
    @GET("v4/user/binding/check")
    Observable<ApiError> checkWechatBindingV4(@Query("userId") String phoneNumber);

    @GET("/v5/user/binding/check")
    Observable<ApiError<CheckBindWeixinData>> checkWechatBinding(@Query("userId") String phoneNumber);

    /**
     * Same body and result type as unbindAndBindWeixin; only the by-password route suffix differs.
     */
    @POST("v5/user/wechat/unbind-and-bind/by-password")
    Observable<ApiError<UserIdUpperData>> unbindAndBindWeixinByPassword(@Body UnbindAndBindData data);

    @POST("v5/user/wechat/unbind-and-bind")
    Observable<ApiError<UserIdUpperData>> unbindAndBindWeixin(@Body UnbindAndBindData data);

    @POST("v4/user/wechat/unbind")
    Observable<ApiError> unbindWeixin(@Body UnbindWeixinData data);

    /**
     * Retrofit leaves out a header whose value is null, so a null token sends no Authorization
     * header.
     */
    @POST("/v2700/user/get-account-info")
    Observable<ApiError<UserAccountInfoItem>> getAccountInfo(@Header("Authorization") String token);

    /**
     * Int form fields are always sent; this route names its page-size field size, while others use
     * pageSize or pagesize, and the keys are case-sensitive.
     */
    @FormUrlEncoded
    @POST("/v2100/inside-message/list")
    Observable<ApiError<NewListData<SystemMessageData>>> getSystemMessages(@Header("Authorization") String token, @Field("page") int page, @Field("size") int size);

    /**
     * The int is turned into a string and spliced into the path, so user_id 42 gives
     * message/new/getmy/user_id/42.
     */
    @GET("message/new/getmy/user_id/{user_id}")
    Observable<ApiError<MessageList>> getMyMessages(@Path("user_id") int user_id);

    /**
     * A POST with neither body nor fields goes out with an empty request body; the NewListData
     * payload is raw, so its item type is unspecified.
     */
    @POST("/v2000/live-badword/search")
    Observable<ApiError<NewListData>> searchBadWords();

    /**
     * course_id is posted as a form field next to the Authorization header, and it is omitted from
     * the form when null.
     */
    @FormUrlEncoded
    @POST("/v2000/live/goods-search")
    Observable<ApiError<CcliveGoodsData>> getLiveGoods(@Header("Authorization") String token, @Field("course_id") String course_id);

    @FormUrlEncoded
    @POST("/v2000/live-gift/search")
    Observable<ApiError<NewListData>> searchLiveGifts(@Header("Authorization") String token, @Field("roomid") String roomid);

    /**
     * Unlike the neighbouring live calls, this one sends a serialized LiveMessageData body instead
     * of form fields.
     */
    @POST("/v2000/live/cc-api")
    Observable<ApiError> sendLiveMessage(@Header("Authorization") String token, @Body LiveMessageData liveMessageData);

    /**
     * Sends roomid and gid as form fields; the raw envelope reports only the outcome.
     */
    @FormUrlEncoded
    @POST("/v2000/live-gift/send-gift")
    Observable<ApiError> sendLiveGift(@Header("Authorization") String token, @Field("roomid") String roomid, @Field("gid") String gid);

    /**
     * Both identifiers go as form fields, and the result is parsed into CcliveData.
     */
    @FormUrlEncoded
    @POST("/v2000/live/detail")
    Observable<ApiError<CcliveData>> getLiveDetail(@Header("Authorization") String token, @Field("goods_id") String goods_id, @Field("course_id") String course_id);

    /**
     * No arguments and no typed payload, so callers get only the envelope's status and whatever
     * untyped data it holds.
     */
    @GET("v2700/search-default-word/detail")
    Observable<ApiError> getDefaultSearchWord();

    /**
     * Sends the label, operation_mode and sort as string fields, with page and size as int fields,
     * and parses a page of CourseItem.
     */
    @FormUrlEncoded
    @POST("/v2700/goods/search-label")
    Observable<ApiError<NewListData<CourseItem>>> searchCoursesByLabel(@Header("Authorization") String token, @Field("label") String label
            , @Field("operation_mode") String operation_mode, @Field("sort") String sort, @Field("page") int page, @Field("size") int size);

    /**
     * Hits the same route as getIndexCourseCategories, but sends no paging fields and leaves the
     * payload untyped.
     */
    @FormUrlEncoded
    @POST("/v2730/goods/index-search")
    Observable<ApiError> searchGoodsIndex(@Header("Authorization") String token, @Field("operation_mode") String operation_mode, @Field("is_experience") String is_experience);

    /**
     * operation_mode is an int here, unlike the String used elsewhere, and the page-size key is
     * lowercase pagesize.
     */
    @FormUrlEncoded
    @POST("/v2700/goods/search")
    Observable<ApiError<NewListData<CourseItem>>> searchCourseItems(@Header("Authorization") String token, @Field("first_cat_id") String first_cat_id
            , @Field("operation_mode") int operation_mode, @Field("sort") String sort, @Field("first_cat_more_id") String first_cat_more_id
            , @Field("page") int page, @Field("pagesize") int pagesize);

    /**
     * The Java parameter pagesize is sent under the form key pageSize; the same route is called
     * without paging by searchGoodsIndex.
     */
    @FormUrlEncoded
    @POST("/v2730/goods/index-search")
    Observable<ApiError<NewListData<CourseCategory>>> getIndexCourseCategories(@Header("Authorization") String token, @Field("operation_mode") String operation_mode
            , @Field("is_experience") String is_experience, @Field("page") int page, @Field("pageSize") int pagesize);

    /**
     * Mirrors getIndexCourseCategories field for field but targets the training route.
     */
    @FormUrlEncoded
    @POST("/v2730/goods/index-search-training")
    Observable<ApiError<NewListData<CourseCategory>>> getTrainingCourseCategories(@Header("Authorization") String token, @Field("operation_mode") String operation_mode
            , @Field("is_experience") String is_experience, @Field("page") int page, @Field("pageSize") int pagesize);

    /**
     * Sends no Authorization header, and the tab list is parsed directly as a List.
     */
    @GET("v3/tab/tab-list")
    Observable<ApiError<List<HomeTab>>> getHomeTabs();

    /**
     * Sends the same route and fields as searchAppAds; the two differ only in whether the response
     * is mapped to UserAdsData or AdsData.
     */
    @FormUrlEncoded
    @POST("/v2000/app-ads/search")
    Observable<ApiError<UserAdsData>> searchUserAds(@Field("category_id") String category_id, @Field("open_screen_id") String open_screen_id
            , @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("/v2000/app-ads/search")
    Observable<ApiError<AdsData>> searchAppAds(@Field("category_id") String category_id, @Field("open_screen_id") String open_screen_id
            , @Field("pageSize") int pageSize);

    /**
     * Has no leading slash, so it is resolved under the base URL's path, unlike the
     * /v2000/app-ads/search calls above.
     */
    @FormUrlEncoded
    @POST("v2000/app-ads/open-screen")
    Observable<ApiError<NewListData<HomeAdsData>>> getOpenScreenAds(@Header("Authorization") String token, @Field("category_id") String category_id, @Field("page") int page
            , @Field("pagesize") int pagesize);

    @POST("v6/user/log-off")
    Observable<ApiError> logOffAccount(@Body LogOffData data);

    /**
     * The nickname goes as a form field, so Retrofit URL-encodes it in the form body.
     */
    @FormUrlEncoded
    @POST("/v2/user/update-nickname")
    Observable<ApiError> updateNickname(@Header("Authorization") String token, @Field("nickname") String nickname);

    /**
     * Posts a WeixinUserInfoData object as the body and gets a WeixinV2 payload inside the
     * envelope.
     */
    @POST("/v2/weixin")
    Observable<ApiError<WeixinV2>> getWeixinInfo(@Body WeixinUserInfoData data);

    /**
     * Returns WeixinUserInfoData directly with no ApiError envelope, so the response JSON is
     * mapped straight onto that type.
     */
    @GET("/sns/userinfo")
    Observable<WeixinUserInfoData> getWeixinUserInfo(@Query("access_token") String weixin_token, @Query("openid") String openid);

    /**
     * Like getWeixinUserInfo, the response is parsed directly into its type without the envelope;
     * all four arguments are sent as query parameters.
     */
    @GET("/sns/oauth2/access_token")
    Observable<WeixinAccessTokenData> getWeixinAccessToken(@Query("appid") String appId, @Query("secret") String secret, @Query("code") String code, @Query("grant_type") String grant_type);

    /**
     * The public modifier changes nothing, since interface methods are implicitly public; unlike
     * bindWeixinV5, this returns a raw envelope.
     */
    @POST("v4/user/wechat/binding")
    public Observable<ApiError> bindWeixin(@Body BindWeixinData data);

    /**
     * The payload is a List of Object, so the elements carry no static type and callers must
     * inspect them at run time.
     */
    @FormUrlEncoded
    @POST("/v2730/goods/index-search-mini")
    Observable<ApiError<List<Object>>> searchGoodsMini(@Header("Authorization") String token, @Field("operation_mode") String operation_mode, @Field("is_experience") String is_experience);

    /**
     * Takes a BindMobileData body and parses a BindMobile4MailData payload.
     */
    @POST("v4/user/email/binding")
    Observable<ApiError<BindMobile4MailData>> bindEmail(@Body BindMobileData data);

    /**
     * Sends one SystemCoursePlayData as the body; reportStudyTimeBatch sends a list of the same
     * type, which serializes as a JSON array.
     */
    @POST("v1/assignment/assignment-study-time")
    Observable<ApiError> reportStudyTime(@Body SystemCoursePlayData data);

    @POST("v1/assignment/assignment-study-times")
    Observable<ApiError> reportStudyTimeBatch(@Body List<SystemCoursePlayData> data);

    /**
     * A single SMS-code body both logs in and registers, and the envelope carries UserIdUpperData
     * back.
     */
    @POST("register/user/sms")
    Observable<ApiError<UserIdUpperData>> loginOrRegisterBySmsCode(@Body LoginBySmsCodeData data);

    @POST("v3/user/report")
    Observable<ApiError> reportUser(@Body AppInfoData data);

    /**
     * The push token is posted in a form field named token, separate from the Authorization header
     * that carries the login token.
     */
    @FormUrlEncoded
    @POST("/v2710/hw-push-token/token-edit")
    Observable<ApiError> updatePushToken(@Header("Authorization") String token, @Field("token") String push_token);

    /**
     * All three ints are spliced into the path, so user 5, page 2, size 10 gives
     * my/new/getmyclasslist/user_id/5/page/2/size/10.
     */
    @GET("my/new/getmyclasslist/user_id/{user_id}/page/{page}/size/{size}")
    Observable<ApiError<AppliedCourseList>> getAppliedCourses(@Path("user_id") int user_id, @Path("page") int page, @Path("size") int size);

    /**
     * user_id is sent as a String form field even though the path-based calls use an int user id.
     */
    @FormUrlEncoded
    @POST("v6/address-list/business-card")
    Observable<ApiError<PersonalInfoData>> getBusinessCard(@Header("Authorization") String token, @Field("user_id") String user_id);

    /**
     * This call and getCourseStudies send identical form fields to different versioned routes and
     * parse different item types.
     */
    @FormUrlEncoded
    @POST("v2100/my-course/list")
    Observable<ApiError<NewListData<MyCourse>>> getMyCourses(@Header("Authorization") String token, @Field("type") int type, @Field("page") int page, @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("v2700/my-course/list")
    Observable<ApiError<NewListData<CourseStudy>>> getCourseStudies(@Header("Authorization") String token, @Field("type") int type, @Field("page") int page, @Field("pageSize") int pageSize);

    /**
     * Pages the studied courses of the given user_id with page and pageSize form fields.
     */
    @FormUrlEncoded
    @POST("v6/address-list/already-studied-course")
    Observable<ApiError<NewListData<PersonalCourse>>> getStudiedCourses(@Header("Authorization") String token, @Field("user_id") String user_id, @Field("page") int page, @Field("pageSize") int pageSize);

    /**
     * The keyword field is left out of the form when null, while the int course_id, page and
     * pageSize are always sent.
     */
    @FormUrlEncoded
    @POST("v6/address-list/list")
    Observable<ApiError<NewListData<Classmate>>> getChapterCatalog(@Header("Authorization") String token, @Field("course_id") int course_id, @Field("page") int page, @Field("pageSize") int pageSize, @Field("keyword") String keyword);

    /**
     * Shares the category/first-all path with getGoodsCategories but uses the v2730 prefix and
     * leaves the payload untyped.
     */
    @GET("/v2730/category/first-all")
    Observable<ApiError> getFirstCategories(@Header("Authorization") String token);

    @GET("/v2100/inside-message/get-unread")
    Observable<ApiError> getUnreadMessageStatus(@Header("Authorization") String token);

    /**
     * Uses GET with the message id spliced into the path; the raw envelope reports the outcome.
     */
    @GET("message/new/read/id/{message_id}")
    Observable<ApiError> markMessageRead(@Path("message_id") int id);

    @GET("my/new/statistics/user_id/{user_id}")
    Observable<ApiError<MessageCount>> getMessageCount(@Path("user_id") int user_id);

    @GET("my/new/getcountdata/user_id/{user_id}")
    Observable<ApiError<UserCountData>> getUserCountData(@Path("user_id") int user_id);

    /**
     * The version name is URL-encoded by Retrofit before being placed into the path segment.
     */
    @GET("feedback/new/getByVersion/version/{version_name}")
    Observable<ApiError<FeedbackData>> getFeedbackByVersion(@Path("version_name") String versionName);

    /**
     * Pages the study history with page and pageSize form fields under the given token.
     */
    @FormUrlEncoded
    @POST("v1170/user-study-history/get-list")
    Observable<ApiError<NewListData<CourseHistory>>> getStudyHistory(@Header("Authorization") String token, @Field("page") int page, @Field("pageSize") int pageSize);

    @POST("v4/user/password/check")
    Observable<ApiError> checkPassword(@Body CheckPasswordData data);

    /**
     * Same path tail as getFirstCategories under v1170, parsed here into a page of GoodsCategory.
     */
    @GET("/v1170/category/first-all")
    Observable<ApiError<NewListData<GoodsCategory>>> getGoodsCategories(@Header("Authorization") String token);

    /**
     * is_weike is an int flag field, and the page-size key is lowercase pagesize.
     */
    @FormUrlEncoded
    @POST("/v1170/goods/search")
    Observable<ApiError<NewListData<Product>>> searchProducts(@Header("Authorization") String token, @Field("first_cat_id") String first_cat_id, @Field("is_weike") int is_weike, @Field("sort") String sort, @Field("page") int page, @Field("pagesize") int pagesize);

    @FormUrlEncoded
    @POST("/v4/goods/limited-time-list")
    Observable<ApiError<NewListData<Product>>> getLimitedTimeProducts(@Header("Authorization") String token, @Field("page") int page, @Field("pageSize") int pageSize);

    /**
     * A header-only POST, so the request body is empty, and the list is parsed directly as the
     * payload.
     */
    @POST("v2700/recommend/list")
    Observable<ApiError<List<CourseRecommendInfo>>> getRecommendedCourses(@Header("Authorization") String token);

    @POST("v5/new-register/perfect-data-package")
    Observable<ApiError<List<Product>>> getPerfectDataPackage(@Header("Authorization") String token);

    /**
     * Shares its route with checkAppUpgradeWithNewFlag; this variant sends only version and
     * equipment.
     */
    @FormUrlEncoded
    @POST("v7/app-version/upgrade")
    Observable<ApiError<Version>> checkAppUpgradeByVersion(@Field("version") int version_code, @Field("equipment") int equipment);

    @POST("v5/new-register/show-package")
    Observable<ApiError<GiftList>> getGiftPackages(@Header("Authorization") String token);

    /**
     * A header-only POST like getGiftPackages, but the payload stays untyped, so only the status
     * is read.
     */
    @POST("v5/new-register/check-package")
    Observable<ApiError> checkNewRegisterPackage(@Header("Authorization") String token);

    @GET("v1180/ad/new-reg-txt")
    Observable<ApiError<RegisterLabelData>> getRegisterLabel();

    /**
     * course_id is an int form field, and the result is one ContractTeacher object.
     */
    @FormUrlEncoded
    @POST("v6/address-list/teacher-list")
    Observable<ApiError<ContractTeacher>> getTeacherList(@Header("Authorization") String token, @Field("course_id") int course_id);

    @GET("v1170/goods/vip-ad")
    Observable<ApiError<WeiKeCategoryAD>> getVipAd(@Header("Authorization") String token);

    /**
     * Sends only the token; the raw envelope means the caller gets no typed data back.
     */
    @GET("v1/census/open-app")
    Observable<ApiError> reportAppOpen(@Header("Authorization") String token);

    /**
     * chapterId goes as a query parameter and is dropped when null.
     */
    @GET("v1/census/chapter")
    Observable<ApiError> reportChapterCensus(@Header("Authorization") String token, @Query("chapterId") String chapterId);

    @GET("/v1/census/my-study-info")
    Observable<ApiError<MyStudyNumberData>> getMyStudyInfo(@Header("Authorization") String token);

    /**
     * Both privacy calls are POSTs with bodies; this one writes settings, and getPrivacySettings
     * reads them as a List of Privacy.
     */
    @POST("v3/user/preferences/update")
    Observable<ApiError> updatePrivacySettings(@Body PrivacyUpdateData data);

    @POST("v3/user/preferences")
    Observable<ApiError<List<Privacy>>> getPrivacySettings(@Body PrivacyGetData data);

    /**
     * Differs from getFavoriteCourses only in the fixed type segment, 1 here and 2 there, which
     * decides whether items parse as Topic or Course.
     */
    @GET("favorites/new/getFavoritesListPage/type/1/user_id/{user_id}/page/{page}/size/{size}")
    Observable<ApiError<ListData<Topic>>> getFavoriteTopics(@Path("user_id") int userId, @Path("page") int page, @Path("size") int size);

    /**
     * Removal and the addFavoriteTopic call below are both GET requests, with the ids spliced into
     * the path.
     */
    @GET("favorites/new/deleteFavorites/user_id/{user_id}/subject_id/{topic_id}")
    Observable<ApiError> removeFavoriteTopic(@Path("user_id") int userId, @Path("topic_id") int topicId);

    @GET("favorites/new/addFavorites/user_id/{user_id}/subject_id/{topic_id}")
    Observable<ApiError> addFavoriteTopic(@Path("user_id") int user_id, @Path("topic_id") int topicId);

    @GET("favorites/new/getFavoritesListPage/type/2/user_id/{user_id}/page/{page}/size/{size}")
    Observable<ApiError<ListData<Course>>> getFavoriteCourses(@Path("user_id") int userId, @Path("page") int page, @Path("size") int size);

    /**
     * Takes two user ids, user_id and look_user_id, which fill separate path segments; getFanList
     * uses the same shape.
     */
    @GET("my/new/getfocuslist/user_id/{user_id}/look_user_id/{look_user_id}/page/{page}/size/{size}")
    Observable<ApiError<ListData<User>>> getFollowingList(@Path("user_id") int user_id, @Path("look_user_id") int look_user_id, @Path("page") int page, @Path("size") int size);

    @GET("my/new/getfanslist/user_id/{user_id}/look_user_id/{look_user_id}/page/{page}/size/{size}")
    Observable<ApiError<ListData<User>>> getFanList(@Path("user_id") int user_id, @Path("look_user_id") int look_user_id, @Path("page") int page, @Path("size") int size);

    /**
     * Unfollow and follow below differ only in the route word, delfocus or focususer.
     */
    @GET("my/new/delfocus/user_id/{user_id}/focus_id/{follow_user_id}")
    Observable<ApiError> unfollowUser(@Path("user_id") int user_id, @Path("follow_user_id") int follow_user_id);

    @GET("my/new/focususer/user_id/{user_id}/focus_id/{follow_user_id}")
    Observable<ApiError> followUser(@Path("user_id") int user_id, @Path("follow_user_id") int follow_user_id);

    /**
     * Placeholders bind by name, not by argument order: user_id 7, topicId 3, page 1, size 20
     * gives v2/comment/get/3/7/all/comment/{order_by}/order/page/1/size/20, with order_by filled
     * in mid-path.
     */
    @GET("v2/comment/get/{topic_id}/{user_id}/all/comment/{order_by}/order/page/{page}/size/{size}")
    Observable<ApiError<TopicCommentListData>> getTopicComments(@Path("user_id") int user_id, @Path("topic_id") int topicId,
                                                                @Path("page") int page, @Path("size") int size, @Path("order_by") String order_by);

    /**
     * Again topic_id precedes user_id in the URL, even though user_id is the first argument.
     */
    @GET("v2/comment/get/{topic_id}/my/{user_id}/comment/page/{page}/size/{size}")
    Observable<ApiError<TopicCommentListData>> getMyTopicComments(@Path("user_id") int user_id, @Path("topic_id") int topicId,
                                                                  @Path("page") int page, @Path("size") int size);

    /**
     * The child, page and size segments are fixed in the route, so this always asks for page 1
     * with size 100 and only the comment id varies.
     */
    @GET("comment/get/comment/{comment_id}/child/0/page/1/size/100")
    Observable<ApiError<TopicCommentItem>> getCommentRepliesFirstPage(@Path("comment_id") int commentId);

    /**
     * A long last_reply_date fills the child segment that getCommentRepliesFirstPage fixes at 0.
     */
    @GET("comment/get/comment/{comment_id}/child/{last_reply_date}/page/{page}/size/{size}")
    Observable<ApiError<TopicCommentItem>> getCommentReplies(@Path("comment_id") int commentId, @Path("last_reply_date") long last_reply_date,
                                                             @Path("page") int page, @Path("size") int size);

    /**
     * Posts the serialized comment body and parses the created TopicComment from the envelope.
     */
    @POST("comment/create")
    Observable<ApiError<TopicComment>> publishComment(@Body PublishCommentData data);

    @GET("v2/subject/get/{topic_id}/{user_id}")
    Observable<ApiError<Topic>> getTopicDetail(@Path("user_id") int user_id, @Path("topic_id") int topicId);

    @POST("like/create")
    Observable<ApiError> createPraise(@Body PraiseData data);

    /**
     * Uses HTTP DELETE, with all three ints spliced into the path in type, id, user_id order.
     */
    @DELETE("like/delete/{type}/{id}/{user_id}")
    Observable<ApiError> deletePraise(@Path("type") int type, @Path("id") int id, @Path("user_id") int userId);

    /**
     * Same route as checkAppUpgradeByVersion, with an extra is_new int field in front of version
     * and equipment.
     */
    @FormUrlEncoded
    @POST("v7/app-version/upgrade")
    Observable<ApiError<Version>> checkAppUpgradeWithNewFlag(@Field("is_new") int isNew, @Field("version") int version_code, @Field("equipment") int equipment);

    /**
     * Serializes the whole ReportListData of EventData as one body.
     */
    @POST("/target_trans/report/batch")
    Observable<ApiError> reportEventBatch(@Body ReportListData<EventData> events);

    @Multipart
    @POST("upload/file")
    Observable<ApiError<ImageUrlData>> uploadFile(@Part MultipartBody.Part file);

    /**
     * The Java parameter pageSize fills the {size} path placeholder.
     */
    @GET("index/new/myAssignmentList/user_id/{user_id}/page/{page}/size/{size}")
    Observable<ApiError<ListData<SystemCourse>>> getMyAssignments(@Path("user_id") int user_id, @Path("page") int page, @Path("size") int pageSize);

    @GET("/v1/recommend/recommend-goods")
    Observable<ApiError<List<StudySystemCourseInfo>>> getToBeStudiedCourses(@Header("Authorization") String token);

    /**
     * The three layout calls share the query shape of source plus version_code; the v2720 one
     * parses HomeDataV2 instead of HomeData.
     */
    @GET("/v2700/app-index/layout")
    Observable<ApiError<HomeData>> getHomeLayoutV2700(@Header("Authorization") String token, @Query("source") String source, @Query("version_code") int appVersion);

    @GET("/v1160/app-index/layout")
    Observable<ApiError<HomeData>> getHomeLayoutV1160(@Header("Authorization") String token, @Query("source") String source, @Query("version_code") int appVersion);

    @GET("/v2720/app-index/layout")
    Observable<ApiError<HomeDataV2>> getHomeLayoutV2720(@Header("Authorization") String token, @Query("source") String source, @Query("version_code") int appVersion);

    /**
     * This call and getObjectDetail both pass the object id as the id query parameter with the
     * token header.
     */
    @GET("/v1160/app-object/add-hits")
    Observable<ApiError> addObjectHits(@Header("Authorization") String token, @Query("id") String objectId);

    @GET("/v1160/app-object/detail")
    Observable<ApiError> getObjectDetail(@Header("Authorization") String token, @Query("id") String objectId);

    /**
     * Returns a page of ModuleCourseDataWithDate of HomeCard, a two-level generic that the
     * converter resolves from this declared return type.
     */
    @FormUrlEncoded
    @POST("/v1160/app-index-module-object/search")
    Observable<ApiError<NewListData<ModuleCourseDataWithDate<HomeCard>>>> searchModuleObjects(@Header("Authorization") String token, @Field("module_id") String module_id, @Field("page") int page, @Field("pagesize") int pagesize);

    /**
     * isApp and isIos are String query parameters, each dropped when null, while id and
     * versionCode are ints that are always sent.
     */
    @GET("v2100/assignment/chapterinfo")
    Observable<ApiError<CataLogData>> getAssignmentChapterList(@Header("Authorization") String token, @Query("id") int id, @Query("version_code") int versionCode, @Query("is_app") String isApp, @Query("is_ios") String isIos);

    @GET("/v2730/assignment-index/index")
    Observable<ApiError<CourseCategoryIndex>> getCourseCategoryIndex(@Header("Authorization") String token);

    /**
     * tab_id, page and pageSize are all int form fields, so all three are always sent.
     */
    @FormUrlEncoded
    @POST("v3/goods/list")
    Observable<ApiError<NewListData<Product>>> getProductList(@Header("Authorization") String token, @Field("tab_id") int tab_id, @Field("page") int page, @Field("pageSize") int pageSize);

    /**
     * Takes no token and parses the menu buttons directly as a List.
     */
    @GET("/v2710/app-menu/button")
    Observable<ApiError<List<HomeTabData>>> getAppMenuButtons();

    /**
     * Matches getRandomModuleCardsV1160 except for the version prefix; object_count is sent from
     * the count argument.
     */
    @GET("/v2700/app-index/module-random")
    Observable<ApiError<List<HomeCard>>> getRandomModuleCards(@Header("Authorization") String token, @Query("module_id") String moduleId, @Query("object_count") int count);

    @GET("/v1160/app-index/module-random")
    Observable<ApiError<List<HomeCard>>> getRandomModuleCardsV1160(@Header("Authorization") String token, @Query("module_id") String moduleId, @Query("object_count") int count);

    @GET("my_homework/comment/get/{user_id}/page/{page}/size/{size}")
    Observable<ApiError<ListData<TopicComment>>> getMyHomeworkComments(@Path("user_id") int user_id, @Path("page") int page, @Path("size") int pageSize);

    @GET("like/get/my/{user_id}/page/{page}/size/{size}")
    Observable<ApiError<ListData<Praise>>> getMyPraises(@Path("user_id") int user_id, @Path("page") int page, @Path("size") int pageSize);

    /**
     * Besides the user, page and size, the route fixes a 0 segment after comment.
     */
    @GET("comment/get/at/{user_id}/comment/0/page/{page}/size/{size}")
    Observable<ApiError<ListData<CommentItem>>> getAtComments(@Path("user_id") int user_id, @Path("page") int page, @Path("size") int pageSize);

    /**
     * Sends all three ids as String form fields, each omitted from the form when null.
     */
    @FormUrlEncoded
    @POST("v2/chapter-click-log/add")
    Observable<ApiError> logChapterClick(@Header("Authorization") String token, @Field("assignmentId") String assignmentId, @Field("chapterId") String chapterId, @Field("type") String type);

    /**
     * This and the following assignment calls parse ArrayList payloads keyed by assignmentId.
     */
    @GET("v2100/assignment/get-ppt-images-list")
    Observable<ApiError<ArrayList<PptImageList>>> getPptImages(@Header("Authorization") String token, @Query("assignmentId") String assignmentId);

    @GET("v2100/assignment/get-teacher-slogan-list")
    Observable<ApiError<ArrayList<TeacherSloganList>>> getTeacherSlogans(@Header("Authorization") String token, @Query("assignmentId") String assignmentId);

    @GET("v2100/assignment/get-subject-desc-list")
    Observable<ApiError<ArrayList<DescList>>> getSubjectDescList(@Header("Authorization") String token, @Query("assignmentId") String assignmentId);

    /**
     * Takes both chapterId and assignmentId as query parameters and returns a single Material.
     */
    @GET("v2700/assignment/assignment-material")
    Observable<ApiError<Material>> getAssignmentMaterial(@Header("Authorization") String token, @Query("chapterId") String chapterId, @Query("assignmentId") String assignmentId);

    @GET("v2100/assignment/jobs")
    Observable<ApiError<ArrayList<Jobs>>> getAssignmentJobs(@Header("Authorization") String token, @Query("assignmentId") String assignmentId);

    /**
     * study_time is sent as a String form field, not a number.
     */
    @FormUrlEncoded
    @POST("v2700/broadcast/study-time")
    Observable<ApiError> reportBroadcastStudyTime(@Header("Authorization") String token, @Field("unique_ident") String unique_ident, @Field("study_time") String study_time, @Field("broadcast_id") String broadcast_id);

    /**
     * Query values are URL-encoded by Retrofit, so a keyword with spaces or non-ASCII characters
     * is sent encoded.
     */
    @GET("v2/search")
    Observable<ApiError<NewListData<CourseItem>> > searchCourses(@Query(value ="keyword")String keyword,@Query(value ="page")int page,@Query(value ="size")int size);

    @GET("v2/search/keywords")
    Observable<ApiError<List<SearchKeyword>>> getSearchKeywords(@Header("Authorization") String token);

    /**
     * goods_id and client are int form fields, and the result is an InviteCard.
     */
    @FormUrlEncoded
    @POST("v5/invitation-card/create")
    Observable<ApiError<InviteCard>> createInvitationCard(@Header("Authorization") String token, @Field("goods_id") int goods_id, @Field("client") int client);

    @FormUrlEncoded
    @POST("v7/punch-card-share/show")
    Observable<ApiError<ShareCheckInCard>> getPunchCardShare(@Header("Authorization") String token, @Field("id") int id);

    /**
     * Needs the token; getChapterInfoNoLogin posts the same chapterId field to a separate route
     * with no Authorization header.
     */
    @FormUrlEncoded
    @POST("v3/assignment/chapter")
    Observable<ApiError<ChapterInfo>> getChapterInfo(@Header("Authorization") String token, @Field("chapterId") int id);

    @FormUrlEncoded
    @POST("v3/assignment/chapter-no-login")
    Observable<ApiError<ChapterInfo>> getChapterInfoNoLogin(@Field("chapterId") int id);

    @FormUrlEncoded
    @POST("v3/assignment/my-ranking")
    Observable<ApiError<CourseInfoData>> getMyRanking(@Header("Authorization") String token, @Field("id") int id);

    /**
     * course_id is a String field here, unlike the int used by the diploma calls below.
     */
    @FormUrlEncoded
    @POST("v2100/hall/list")
    Observable<ApiError<HallList>> getHallList(@Header("Authorization") String token, @Field("course_id") String course_id);

    /**
     * The three broadcast detail calls are header-only POSTs with empty bodies, differing in route
     * and payload type.
     */
    @POST("v2710/broadcast/detail")
    Observable<ApiError<BroadcastDetail>> getBroadcastDetail(@Header("Authorization") String token);

    @POST("v2710/broadcast/index-detail")
    Observable<ApiError<BroadcastInfo>> getBroadcastIndexDetail(@Header("Authorization") String token);

    @POST("v2710/broadcast/index-detail-more")
    Observable<ApiError<NewListData<BroadcastInfo>>> getBroadcastIndexDetailMore(@Header("Authorization") String token);

    /**
     * Pages broadcasts with the lowercase pagesize key.
     */
    @FormUrlEncoded
    @POST("v2710/broadcast/search")
    Observable<ApiError<NewListData<BroadcastListData>>> searchBroadcasts(@Header("Authorization") String token, @Field("page") int page, @Field("pagesize") int pagesize);

    /**
     * getCloseDiploma and getCertificateDetail send the same int course_id field and both parse
     * CertificateV2.
     */
    @FormUrlEncoded
    @POST("v2700/diploma/close-diploma")
    Observable<ApiError<CertificateV2>> getCloseDiploma(@Header("Authorization") String token, @Field("course_id") int course_id);

    @FormUrlEncoded
    @POST("v2700/diploma/detail")
    Observable<ApiError<CertificateV2>> getCertificateDetail(@Header("Authorization") String token, @Field("course_id") int course_id);

    /**
     * channel is an int field sent with the paging fields, and the result is a page of
     * AccountDetail.
     */
    @FormUrlEncoded
    @POST("v4/account/bills")
    Observable<ApiError<NewListData<AccountDetail>>> getAccountBills(@Header("Authorization") String token, @Field("channel") int channel, @Field("page") int page, @Field("pageSize") int pageSize);

    /**
     * All four error fields are Strings, and any that are null are left out of the form.
     */
    @FormUrlEncoded
    @POST("v2100/player-error/player-report")
    Observable<ApiError> reportPlayerError(@Header("Authorization") String token, @Field("error_code") String error_code, @Field("error_msg") String error_msg, @Field("uid") String uid, @Field("vod_url") String vod_url);

    /**
     * Posts five String form fields plus the token header; each null field is omitted.
     */
    @FormUrlEncoded
    @POST("wechat/message-subscribe/user")
    Observable<ApiError> subscribeWechatMessage(@Header("Authorization") String token, @Field("appid") String appid, @Field("openid") String openid, @Field("message_subscribe_id") String message_subscribe_id, @Field("scene") String scene, @Field("template_id") String template_id);

}
