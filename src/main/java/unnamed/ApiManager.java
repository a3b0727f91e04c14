/*
 * Builds the app's networking layer: one shared OkHttp client, one Retrofit instance per backend
 * host, and many wrapper methods that each turn their arguments into a single ApiService call.
 * Each wrapper picks a Retrofit field, gets a service proxy from it through createApi, and calls
 * one service method. It then hands that call, the host's base URL text and a fixed path string to
 * ApiRequest.create. The constructor must run before any wrapper, because it builds the client and
 * every Retrofit field and sets the static mall URL; getInstance creates one shared manager
 * lazily. The token field is the only mutable per-session state, and the interceptors built in
 * createHttpClient hold a reference to this manager.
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
import com.norrevex.android.api.model.response.WeixinUserInfoData;
import com.norrevex.android.api.model.response.WeixinV2;
import com.norrevex.android.model.Privacy;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Holds one Retrofit client per backend host and wraps each endpoint call in an {@link ApiRequest}.
 */
public class ApiManager {

    /**
     * Shared manager used by getInstance. It stays null until the first getInstance call, and
     * because it is public and mutable, code that assigns it directly changes what every later
     * getInstance call returns.
     */
    public static ApiManager instance;
    /**
     * Page size passed by searchGoodsIndex, getOpenScreenAds, searchBroadcast and
     * searchTrainingGoods. It is static and mutable, so changing it affects every later call of
     * those methods on any instance.
     */
    public static int defaultPageSize = 12;
    /**
     * Static, but assigned only in the constructor. getMallUrl returns null until at least one
     * ApiManager has been built, and each new instance writes the same value again.
     */
    public static String mallUrl;

    /**
     * Session token, null until setToken is called. It is stored only here and is not sent by any
     * wrapper in this class directly.
     */
    public String token;
    /**
     * One client shared by every Retrofit field below. Its interceptors, connection pool and
     * settings therefore apply to requests to all hosts alike.
     */
    public OkHttpClient httpClient;
    /**
     * Each Retrofit field is bound to exactly one base URL. A wrapper chooses the host of its
     * request only by which of these fields it passes to createApi, so moving an endpoint to
     * another host means changing that field in both places of the wrapper.
     */
    public Retrofit oldApiRetrofit;
    public Retrofit passRetrofit;
    public Retrofit appApiRetrofit;
    public Retrofit communityRetrofit;
    public Retrofit messageRetrofit;
    public Retrofit apiRetrofit;
    public Retrofit statRetrofit;
    public Retrofit weixinRetrofit;
    public Retrofit uploadRetrofit;
    public Retrofit nsRetrofit;
    public Retrofit mallRetrofit;
    public Retrofit searchRetrofit;
    public Retrofit wxplatRetrofit;
    /**
     * Plain strings returned by getCourseH5Url and getMallH5Url; no request in this class uses
     * them. mallH5Url has the same text as the static mallUrl, but they are separate fields, and
     * changing one does not update the other.
     */
    public String courseH5Url = "https://m-course.learning.example/";
    public String mallH5Url = "https://m-mall.learning.example/";

    /**
     * Order matters here: httpClient must exist before any createRetrofit call, because each
     * Retrofit captures the client it is given. A null client passed to Retrofit.Builder.client
     * would fail at that point.
     */
    public ApiManager() {
        httpClient = createHttpClient();
        // Base URLs that carry a path segment end in a slash, which Retrofit's builder requires.
        // Without it, baseUrl throws IllegalArgumentException while the manager is being
        // constructed.
        oldApiRetrofit = createRetrofit(httpClient, "https://old-api.app.learning.example/app_service/api/");
        passRetrofit = createRetrofit(httpClient,"https://pass.learning.example");
        appApiRetrofit = createRetrofit(httpClient, "https://api-app.learning.example/");
        communityRetrofit = createRetrofit(httpClient,"https://community.learning.example/app_service/api/");
        messageRetrofit = createRetrofit(httpClient, "https://message-api.learning.example");
        apiRetrofit = createRetrofit(httpClient, "https://api.learning.example");
        statRetrofit = createRetrofit(httpClient, "https://stat.learning.example:81");
        // The only Retrofit here aimed at a third-party host. getWeixinAccessToken and
        // getWeixinUserInfo use it, and it still goes through the shared client and its
        // interceptors.
        weixinRetrofit = createRetrofit(httpClient, "https://api.weixin.qq.com");
        uploadRetrofit = createRetrofit(httpClient, "https://upload-oss.learning.example/");
        nsRetrofit = createRetrofit(httpClient, "https://ns.learning.example/");
        mallRetrofit = createRetrofit(httpClient, "https://api-m-mall.learning.example/");
        searchRetrofit = createRetrofit(httpClient, "https://search.learning.example/");
        wxplatRetrofit = createRetrofit(httpClient, "https://wxplat-api.learning.example/");
        // Sets the static field on every construction, so a manager built outside getInstance also
        // affects what getMallUrl returns.
        mallUrl = "https://m-mall.learning.example/";
    }

    /**
     * Static accessor that reads the token of the given manager rather than the shared instance. A
     * null argument throws NullPointerException.
     */
    public static String getToken(ApiManager apiManager) {
        return apiManager.token;
    }

    /**
     * Lazily builds the shared manager on first use, which also builds the HTTP client and all
     * Retrofit instances. Later calls return the same object without rebuilding anything.
     */
    public static ApiManager getInstance() {
        if (instance == null) {
            instance = new ApiManager();
        }
        return instance;
    }

    /**
     * Returns null if no ApiManager has been constructed yet, because the constructor is the only
     * place that assigns mallUrl.
     */
    public static String getMallUrl() {
        return mallUrl;
    }


    /**
     * Converts the Retrofit base HttpUrl to java.net.URL before turning it into text, while the
     * other URL getters call toString on the HttpUrl itself.
     */
    public String getAppApiUrl() {
        return appApiRetrofit.baseUrl().url().toString();
    }

    public String getCommunityUrl() {
        return communityRetrofit.baseUrl().toString();
    }

    public String getCourseH5Url() {
        return courseH5Url;
    }

    public String getMallH5Url() {
        return mallH5Url;
    }

    /**
     * Called from the constructor, so `this` is handed to the interceptors before construction
     * finishes. They keep a reference to the manager rather than a copy of any value, so anything
     * they read from it later reflects calls such as setToken.
     */
    public final OkHttpClient createHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Application interceptor: OkHttp runs it once per call, before redirects and retries.
        builder.addInterceptor(new UserAgentInterceptor(this));
        // Added through networkInterceptors, so OkHttp runs it for every request actually sent on
        // the network, including follow-ups after redirects, and after the application
        // interceptors.
        builder.networkInterceptors().add(new HeaderInterceptor(this));
        // The system property is read once, when the client is built. Setting or clearing it
        // afterwards has no effect on this manager's client; when the property is absent, no
        // BackendInterceptor is added.
        String backend = System.getProperty("norrevex.backend");
        if (backend != null) {
            builder.addInterceptor(new BackendInterceptor(backend));
        }
        return builder.build();
    }

    /**
     * Builds a Retrofit for one host on top of the given shared client. Retrofit consults
     * converter factories in the order they were added, so Gson is asked before the scalars
     * converter for each body and response type.
     */
    public final Retrofit createRetrofit(OkHttpClient httpClient, String baseUrl) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create());
        return builder.build();
    }

    public String getOldApiUrl() {
        return oldApiRetrofit.baseUrl().toString();
    }

    /**
     * Asks the given Retrofit for a new ApiService proxy on every wrapper call. Nothing is cached
     * here, so the host is decided afresh by the argument each time.
     */
    public final ApiService createApi(Retrofit retrofit) {
        return retrofit.create(ApiService.class);
    }


    /**
     * Replaces the session token; passing null clears it. The value is shared by every caller of
     * this manager.
     */
    public void setToken(String token) {
        this.token = token;
    }


    /**
     * Sends mobile and mobileCode as a MobileData body through the pass host. The path string
     * passed to ApiRequest.create is a fixed label; the service method decides the real request.
     */
    public ApiRequest checkRegister(String mobile, String mobileCode) {
        MobileData data = new MobileData(mobile, mobileCode);
        return ApiRequest.create(createApi(passRetrofit).checkMobileRegistered(data),
                passRetrofit.baseUrl().toString(), "/v3/user/register/check");

    }


    /**
     * Sends a RegisterData body with only mobile and password. registerV3 also carries an SMS
     * code, the mobile code and a union id.
     */
    public ApiRequest registerUser(String mobile, String password) {
        RegisterData data = new RegisterData(mobile, password);
        return ApiRequest.create(createApi(passRetrofit).register(data),
                passRetrofit.baseUrl().toString(), "/app/user");
    }

    public ApiRequest registerV3(String mobile, String password, String code, String mobileCode, String unionid) {
        RegisterV3Data postBody = new RegisterV3Data(mobile, password, code, mobileCode, unionid);
        return ApiRequest.create(createApi(passRetrofit).registerV3(postBody),
                passRetrofit.baseUrl().toString(), "/register/app/user");
    }

    /**
     * Asks the pass host whether a union id is already bound. It uses the v5 service method;
     * checkBindingV4 below uses the v4 one with the same argument.
     */
    public ApiRequest checkBinding(String unionid) {
        return ApiRequest.create(createApi(passRetrofit).checkWechatBinding(unionid),
            passRetrofit.baseUrl().toString(),
            "/v5/user/binding/check"
        );
    }

    /**
     * Same argument as checkBinding, but it calls the v4 service method. Its path label has no
     * leading slash, while checkBinding's has one.
     */
    public ApiRequest checkBindingV4(String unionid) {
        return ApiRequest.create(createApi(passRetrofit).checkWechatBindingV4(unionid),
                passRetrofit.baseUrl().toString(),
                "v4/user/binding/check");
    }

    /**
     * Password login through the pass host with a LoginV3Data body. SMS login goes through
     * loginBySms instead.
     */
    public ApiRequest login(String mobile, String password, String mobileCode) {
        LoginV3Data postBody = new LoginV3Data(mobile, password, mobileCode);
        return ApiRequest.create(createApi(passRetrofit).login(postBody),
                passRetrofit.baseUrl().toString(), "/v4/user/login");
    }

    /**
     * Mobile-based binding check. It builds the same MobileData body as checkRegister but calls a
     * different service method.
     */
    public ApiRequest checkBindingMobile(String mobile, String mobileCode) {
        return ApiRequest.create(createApi(passRetrofit).checkMobileBinding(new MobileData(mobile, mobileCode)),
                passRetrofit.baseUrl().toString(),
                "/v3/user/binding/check");
    }

    /**
     * Passes username and mobileCode as separate arguments to the service method instead of
     * wrapping them in a body object.
     */
    public ApiRequest checkBindingByUsername(String username, String mobileCode) {
        return ApiRequest.create(createApi(passRetrofit).checkWechatBindingByUsername(username, mobileCode),
                passRetrofit.baseUrl().toString(),
                "v5/user/binding/check/by-username");
    }

    /**
     * SMS login. The code argument is the SMS code, placed second in SMSLoginData between mobile
     * and mobileCode.
     */
    public ApiRequest loginBySms(String mobile, String code, String mobileCode) {
        SMSLoginData postBody = new SMSLoginData(mobile, code, mobileCode);
        return ApiRequest.create(createApi(passRetrofit).loginBySms(postBody),
                passRetrofit.baseUrl().toString(), "v3/user/login/sms");
    }

    /**
     * Calls loginOrRegisterBySmsCode, passing the password along with the SMS code. Note the
     * argument order in LoginBySmsCodeData: mobile, code, password, mobileCode.
     */
    public ApiRequest registerBySms(String mobile, String code, String password, String mobileCode) {
        LoginBySmsCodeData postBody = new LoginBySmsCodeData(mobile, code, password, mobileCode);
        return ApiRequest.create(createApi(passRetrofit).loginOrRegisterBySmsCode(postBody),
                passRetrofit.baseUrl().toString(), "register/user/sms");
    }

    /**
     * The only pass-host wrapper here that wraps its data in a PostBody envelope before sending.
     * The other wrappers pass their data object to the service method directly.
     */
    public ApiRequest setPassword(String unionID, String password) {
        ResetPasswordData resetPasswordData = new ResetPasswordData(unionID, password);
        return ApiRequest.create(createApi(passRetrofit).setPassword(
                new PostBody<ResetPasswordData>(resetPasswordData)),
                passRetrofit.baseUrl().toString(), "/user/setpassword");
    }

    /**
     * Password reset by SMS code, sent as a ResetPasswordV4Data with mobile, SMS code, new
     * password and mobile code in that order.
     */
    public ApiRequest resetPassword(String mobile, String smsCode, String newPassword, String mobileCode) {
        ResetPasswordV4Data resetPasswordV4Data = new ResetPasswordV4Data(mobile, smsCode, newPassword, mobileCode);
        return ApiRequest.create(createApi(passRetrofit).resetPasswordV4(resetPasswordV4Data),
                passRetrofit.baseUrl().toString(), "v4/user/password/reset");
    }

    /**
     * Goes to the message host, not the pass host. The caller builds the SendSmsCodeData itself,
     * unlike most wrappers, which build their body from separate arguments.
     */
    public ApiRequest sendSms(SendSmsCodeData sendSmsCodeData) {
        return ApiRequest.create(createApi(messageRetrofit).sendSmsCode(sendSmsCodeData),
                messageRetrofit.baseUrl().toString(), "/sms");

    }

    /**
     * Captcha sending runs through the pass host with a caller-built body. verifySmsCode then
     * checks the received code against the same host.
     */
    public ApiRequest sendCaptcha(SendSmsCodeV3Data sendSmsCodeV3Data) {
        return ApiRequest.create(createApi(passRetrofit).sendCaptcha(sendSmsCodeV3Data),
                passRetrofit.baseUrl().toString(), "/captcha/send");
    }

    /**
     * Builds a VerifySmsCodeV3Data from user id, SMS code and mobile code. The body is created
     * inline because nothing else needs it.
     */
    public ApiRequest verifySmsCode(String userID, String smsCode, String mobileCode) {
        return ApiRequest.create(createApi(passRetrofit).verifyCaptcha(new VerifySmsCodeV3Data(userID, smsCode, mobileCode)),
                passRetrofit.baseUrl().toString(), "/captcha/check");
    }

    /**
     * Forwards the whole WeixinUserInfoData object as received, without copying fields. Contrast
     * with bindWechat, which picks fields out of it.
     */
    public ApiRequest bindWeixinInfo(WeixinUserInfoData userInfoJson) {
        return ApiRequest.create(createApi(passRetrofit).getWeixinInfo(userInfoJson),
                passRetrofit.baseUrl().toString(), "/v2/weixin");
    }

    /**
     * Sends only the union id in an UnbindWeixinData body.
     */
    public ApiRequest unbindWeixin(String unionid) {
        UnbindWeixinData data = new UnbindWeixinData(unionid);
        return ApiRequest.create(createApi(passRetrofit).unbindWeixin(data),
                passRetrofit.baseUrl().toString(), "v4/user/wechat/unbind");
    }

    /**
     * The user id travels as a plain argument to getUserInfoV3 rather than inside a body.
     */
    public ApiRequest getUserInfo(String userID) {
        return ApiRequest.create(createApi(passRetrofit).getUserInfoV3(userID),
                passRetrofit.baseUrl().toString(), "/v3/user");
    }

    /**
     * Takes no arguments; getJobDict below follows the same pattern for the job dictionary.
     */
    public ApiRequest getIndustryDict() {
        return ApiRequest.create(createApi(passRetrofit).getIndustries(),
                passRetrofit.baseUrl().toString(), "dict/user/industry");
    }

    public ApiRequest getJobDict() {
        return ApiRequest.create(createApi(passRetrofit).getJobGroups(),
                passRetrofit.baseUrl().toString(), "dict/user/job");
    }

    /**
     * All twelve values are strings and are passed positionally. Reordering the parameters or the
     * constructor arguments would silently send values in the wrong fields without any compile
     * error.
     */
    public ApiRequest updateUserInfo(String userID, String fullName, String jobId, String jobTitle,
                                     String companyId, String departmentId, String province, String city,
                                     String address, String avatar, String postcode, String email) {
        UpdateUserInfoData data = new UpdateUserInfoData(userID, fullName, jobId,
                jobTitle, companyId, departmentId, province, city, address, avatar, postcode, email);
        return ApiRequest.create(createApi(passRetrofit).updateUserInfo(data),
                passRetrofit.baseUrl().toString(), "v3/user/update");
    }

    /**
     * The only user-profile update sent to the mall host; all other profile changes go through the
     * pass host.
     */
    public ApiRequest updateNickname(String userID, String nickName) {
        return ApiRequest.create(createApi(mallRetrofit).updateNickname(userID, nickName),
                mallRetrofit.baseUrl().toString(), "/v2/user/update-nickname");
    }

    /**
     * Takes the user id as an int, while most pass-host wrappers take it as a String, and wraps it
     * with the avatar URL in UpdateAvatarData.
     */
    public ApiRequest updateAvatar(final int userID, String url) {
        UpdateAvatarData updateAvatarData = new UpdateAvatarData(userID, url);
        return ApiRequest.create(createApi(passRetrofit).uploadAvatar(updateAvatarData),
                passRetrofit.baseUrl().toString(), "/user/iavatar");
    }

    /**
     * The privacy list goes into PrivacyUpdateData together with the user id. An empty list is
     * passed on as is, without any check here.
     */
    public ApiRequest updatePreferences(String userID, List<Privacy> privacyList) {
        PrivacyUpdateData data = new PrivacyUpdateData(userID, privacyList);
        return ApiRequest.create(createApi(passRetrofit).updatePrivacySettings(data),
                passRetrofit.baseUrl().toString(), "v3/user/preferences/update");
    }

    /**
     * Checks the current password without changing it. updatePassword below sends both the old and
     * the new password.
     */
    public ApiRequest checkPassword(String userID, String password) {
        CheckPasswordData data = new CheckPasswordData(userID, password);
        return ApiRequest.create(createApi(passRetrofit).checkPassword(data),
                passRetrofit.baseUrl().toString(), "v4/user/password/check");
    }

    public ApiRequest updatePassword(String userId, String oldPassword, String newPassword) {
        ModifyPasswordData data = new ModifyPasswordData(userId, oldPassword, newPassword);
        return ApiRequest.create(createApi(passRetrofit).modifyPassword(data),
                passRetrofit.baseUrl().toString(), "v4/user/password/update");
    }


    /**
     * Reads privacy settings by sending a body object that holds only the user id, rather than
     * passing the id as a plain argument.
     */
    public ApiRequest getPreferences (String userId) {
        PrivacyGetData data = new PrivacyGetData(userId);
        return ApiRequest.create(createApi(passRetrofit).getPrivacySettings(data),
                passRetrofit.baseUrl().toString(), "v3/user/preferences");
    }

    /**
     * Account log-off needs the mobile number, SMS code and mobile code together with the user id,
     * all packed into LogOffData.
     */
    public ApiRequest logOff(String userId, String mobile, String smsCode, String mobileCode) {
        LogOffData data = new LogOffData(userId, mobile, smsCode, mobileCode);
        return ApiRequest.create(createApi(passRetrofit).logOffAccount(data),
                passRetrofit.baseUrl().toString(), "v6/user/log-off");
    }

    /**
     * Changing the mobile needs both the old and the new number, each with its own mobile code,
     * plus one SMS code, in the order ModifyMobileData expects.
     */
    public ApiRequest updateMobile(String userId, String oldMobile, String oldMobileCode, String newMobile,
                                   String newMobileCode, String smsCode) {
        ModifyMobileData data = new ModifyMobileData(userId, oldMobile, oldMobileCode, newMobile,
                newMobileCode, smsCode);
        return ApiRequest.create(createApi(passRetrofit).modifyMobile(data),
                passRetrofit.baseUrl().toString(), "v4/user/mobile/update");
    }

    /**
     * Sends the email in the second position of a BindMobileData body, followed by code and
     * mobileCode.
     */
    public ApiRequest bindEmail(String userId, String email, String code, String mobileCode) {
        BindMobileData data = new BindMobileData(userId, email, code, mobileCode);
        return ApiRequest.create(createApi(passRetrofit).bindEmail(data),
                passRetrofit.baseUrl().toString(), "v4/user/email/binding");
    }

    /**
     * Uploads one local file as multipart form data to the upload host. The path is not checked
     * here, so a missing or unreadable file is only noticed when OkHttp writes the body.
     */
    public ApiRequest uploadFile(String path) {
        File file = new File(path);
        // OkHttp's file body reads the file when the request is written, not here. The file
        // therefore has to still exist when the request actually runs.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        // The form field is named upfile, and the part's filename is the last path element. For
        // example, "/sdcard/a/pic.jpg" is sent as "pic.jpg".
        MultipartBody.Part part = MultipartBody.Part.createFormData("upfile", file.getName(), requestBody);
        return ApiRequest.create(createApi(uploadRetrofit).uploadFile(part),
                uploadRetrofit.baseUrl().toString(), "upload/file");
    }

    /**
     * Account information comes from the app API host under a v2700 path label.
     */
    public ApiRequest getAccountInfo(String userId) {
        return ApiRequest.create(createApi(appApiRetrofit).getAccountInfo(userId),
                appApiRetrofit.baseUrl().toString(), "/v2700/user/get-account-info");
    }

    /**
     * Only status varies per call. The service method also receives 2 and a page size of 20, both
     * fixed here.
     */
    public ApiRequest getBills(String userId, int status) {
        return ApiRequest.create(createApi(appApiRetrofit).getAccountBills(userId, 2, status, 20),
                appApiRetrofit.baseUrl().toString(), "v4/account/bills");
    }

    /**
     * Passes user_id twice, filling both the user_id and the look_user_id arguments, so the list
     * is requested for the caller's own account. The path label keeps its braces unfilled.
     */
    public ApiRequest getFocusList(int user_id, int page, int size) {
        return ApiRequest.create(createApi(oldApiRetrofit)
                .getFollowingList(user_id, user_id, page, size),
                oldApiRetrofit.baseUrl().toString(), "my/new/getfocuslist/user_id/{user_id}/look_user_id/{look_user_id}/page/{page}/size/{size}");
    }

    /**
     * Same pattern as getFocusList: the single user_id is used as both the owner and the viewer.
     */
    public ApiRequest getFansList(int user_id, int page, int size) {
        return ApiRequest.create(createApi(oldApiRetrofit)
                .getFanList(user_id, user_id, page, size),
                oldApiRetrofit.baseUrl().toString(), "my/new/getfanslist/user_id/{user_id}/look_user_id/{look_user_id}/page/{page}/size/{size}");
    }

    /**
     * Paging is left to the caller. page and size go to the service method unchanged, with no
     * defaults applied.
     */
    public ApiRequest getAssignmentList(int user_id, int page, int size) {
        return ApiRequest.create(createApi(oldApiRetrofit)
                .getMyAssignments(user_id, page, size),
                oldApiRetrofit.baseUrl().toString(), "index/new/myAssignmentList/user_id/{user_id}/page/{page}/size/{size}");
    }

    /**
     * Passes only the user id; markMessageRead below marks a single message by its id.
     */
    public ApiRequest getMessages(int userID) {
        return ApiRequest.create(createApi(oldApiRetrofit).getMyMessages(userID),
                oldApiRetrofit.baseUrl().toString(), "message/new/getmy/user_id/{user_id}");
    }

    public ApiRequest markMessageRead(int messageID) {
        return ApiRequest.create(createApi(oldApiRetrofit).markMessageRead(messageID),
                oldApiRetrofit.baseUrl().toString(), "message/new/read/id/{message_id}");
    }

    /**
     * Calls getMessageCount although the wrapper is named getStatistics. The path label refers to
     * the statistics endpoint.
     */
    public ApiRequest getStatistics(int userID) {
        return ApiRequest.create(createApi(oldApiRetrofit).getMessageCount(userID),
                oldApiRetrofit.baseUrl().toString(), "my/new/statistics/user_id/{user_id}");
    }

    /**
     * Passes only the user id to getUserCountData on the old API host.
     */
    public ApiRequest getCountData(int userID) {
        return ApiRequest.create(createApi(oldApiRetrofit).getUserCountData(userID),
                oldApiRetrofit.baseUrl().toString(), "my/new/getcountdata/user_id/{user_id}");
    }

    /** The feedback topic of this app version (AboutActivity). */
    public ApiRequest getFeedbackTopic(String versionName) {
        return ApiRequest.create(createApi(oldApiRetrofit).getFeedbackByVersion(versionName),
                oldApiRetrofit.baseUrl().toString(), "feedback/new/getByVersion/version/{version_name}");
    }

    /**
     * The caller's page and size are forwarded as given; nothing here clamps or defaults them.
     */
    public ApiRequest getMyClassList(int userID, int page, int size) {
        return ApiRequest.create(createApi(oldApiRetrofit)
                .getAppliedCourses(userID, page, size),
                oldApiRetrofit.baseUrl().toString(), "my/new/getmyclasslist/user_id/{user_id}/page/{page}/size/{size}");
    }

    /**
     * The Type1 and Type2 variants differ only in the service method called and the type segment
     * in the path label: favorite topics for type 1, favorite courses for type 2.
     */
    public ApiRequest getFavoritesPageType1(int userID, int page, int size) {
        return ApiRequest.create(createApi(oldApiRetrofit)
                .getFavoriteTopics(userID, page, size),
                oldApiRetrofit.baseUrl().toString(), "favorites/new/getFavoritesListPage/type/1/user_id/{user_id}/page/{page}/size/{size}");
    }

    public ApiRequest getFavoritesPageType2(int userID, int page, int size) {
        return ApiRequest.create(createApi(oldApiRetrofit)
                .getFavoriteCourses(userID, page, size),
                oldApiRetrofit.baseUrl().toString(), "favorites/new/getFavoritesListPage/type/2/user_id/{user_id}/page/{page}/size/{size}");
    }

    /**
     * Despite the get prefix, this calls followUser, a follow action for the pair (user_id,
     * focus_user_id). deleteFocus undoes it.
     */
    public ApiRequest getFocusUser(int user_id, int focus_user_id) {
        return ApiRequest.create(createApi(oldApiRetrofit).followUser(user_id, focus_user_id),
                oldApiRetrofit.baseUrl().toString(), "my/new/focususer/user_id/{user_id}/focus_id/{follow_user_id}");
    }

    public ApiRequest deleteFocus(int user_id, int focus_user_id) {
        return ApiRequest.create(createApi(oldApiRetrofit).unfollowUser(user_id, focus_user_id),
                oldApiRetrofit.baseUrl().toString(), "my/new/delfocus/user_id/{user_id}/focus_id/{follow_user_id}");
    }

    /**
     * removeFavoriteTopic and addFavoriteTopic take the same (user_id, subject_id) pair, so a
     * toggle can reuse one argument set.
     */
    public ApiRequest deleteFavorite(int user_id, int subject_id) {
        return ApiRequest.create(createApi(oldApiRetrofit).removeFavoriteTopic(user_id, subject_id),
                oldApiRetrofit.baseUrl().toString(), "favorites/new/deleteFavorites/user_id/{user_id}/subject_id/{topic_id}");
    }

    public ApiRequest addFavorite(int user_id, int subject_id) {
        return ApiRequest.create(createApi(oldApiRetrofit).addFavoriteTopic(user_id, subject_id),
                oldApiRetrofit.baseUrl().toString(), "favorites/new/addFavorites/user_id/{user_id}/subject_id/{topic_id}");
    }

    /**
     * Copies nine values out of the WeChat profile into a BindWeixinData. A null
     * weixinUserInfoData throws NullPointerException before any request is built.
     */
    public ApiRequest bindWechat(String userID, WeixinUserInfoData weixinUserInfoData) {
        BindWeixinData data = new BindWeixinData(userID, weixinUserInfoData.unionid,
                weixinUserInfoData.headimgurl, weixinUserInfoData.nickname, weixinUserInfoData.openid,
                weixinUserInfoData.sex, weixinUserInfoData.country, weixinUserInfoData.province,
                weixinUserInfoData.city);
        return ApiRequest.create(createApi(passRetrofit).bindWeixin(data),
                passRetrofit.baseUrl().toString(), "v4/user/wechat/binding");
    }

    /**
     * Passes null for the mobile slot of UnbindAndBindData, so this variant relies on the SMS
     * code; bindWechatV5 fills both slots.
     */
    public ApiRequest unbindAndBindWechat(WeixinV2 weixinV2, String password, String userID,
                                          String smsCode, String mobileCode) {
        UnbindAndBindData data = new UnbindAndBindData(weixinV2, password, userID, smsCode,
                null, mobileCode);
        return ApiRequest.create(createApi(passRetrofit).unbindAndBindWeixin(data),
                passRetrofit.baseUrl().toString(), "v5/user/wechat/unbind-and-bind");
    }

    /**
     * The only one of the three UnbindAndBindData wrappers that supplies both smsCode and mobile.
     */
    public ApiRequest bindWechatV5(WeixinV2 weixinV2, String password, String userID, String smsCode,
                                   String mobile, String mobileCode) {
        UnbindAndBindData data = new UnbindAndBindData(weixinV2, password, userID, smsCode, mobile,
                mobileCode);
        return ApiRequest.create(createApi(passRetrofit).bindWeixinV5(data),
                passRetrofit.baseUrl().toString(), "v5/user/wechat/binding");
    }

    /**
     * Passes null for smsCode and relies on the password instead, matching the by-password path
     * label.
     */
    public ApiRequest unbindAndBindByPassword(WeixinV2 weixinV2, String password, String userID,
                                              String mobile, String mobileCode) {
        UnbindAndBindData data = new UnbindAndBindData(weixinV2, password, userID, null, mobile,
                mobileCode);
        return ApiRequest.create(createApi(passRetrofit).unbindAndBindWeixinByPassword(data),
                passRetrofit.baseUrl().toString(), "v5/user/wechat/unbind-and-bind/by-password");
    }

    /**
     * Closes a diploma for the given user via getCloseDiploma on the app API host.
     */
    public ApiRequest closeDiploma(String userID, int diplomaID) {
        return ApiRequest.create(createApi(appApiRetrofit).getCloseDiploma(userID, diplomaID),
                appApiRetrofit.baseUrl().toString(), "v2700/diploma/close-diploma");
    }

    public ApiRequest getDiplomaDetail(String userID, int diplomaID) {
        return ApiRequest.create(createApi(appApiRetrofit).getCertificateDetail(userID, diplomaID),
                appApiRetrofit.baseUrl().toString(), "v2700/diploma/detail");
    }

    /**
     * All four OAuth parameters, including grant_type, come from the caller unchanged; nothing is
     * defaulted here.
     */
    public ApiRequest getWeixinAccessToken(String appid, String secret, String code, String grant_type) {
        return ApiRequest.create(createApi(weixinRetrofit)
                .getWeixinAccessToken(appid, secret, code, grant_type),
                weixinRetrofit.baseUrl().toString(), "/sns/oauth2/access_token");
    }

    /**
     * Uses the access token and open id obtained from the step above; no other wrapper here
     * produces them.
     */
    public ApiRequest getWeixinUserInfo(String accessToken, String openId) {
        return ApiRequest.create(createApi(weixinRetrofit).getWeixinUserInfo(accessToken, openId),
                weixinRetrofit.baseUrl().toString(), "/sns/userinfo");
    }

    /**
     * Calls getToBeStudiedCourses even though the wrapper and its path label speak of recommended
     * goods.
     */
    public ApiRequest getRecommendGoods(String userID) {
        return ApiRequest.create(createApi(appApiRetrofit).getToBeStudiedCourses(userID),
                appApiRetrofit.baseUrl().toString(), "/v1/recommend/recommend-goods");
    }

    public ApiRequest getPunchCardShow(String type, int pageType) {
        return ApiRequest.create(createApi(appApiRetrofit).getPunchCardShare(type, pageType),
                appApiRetrofit.baseUrl().toString(), "v7/punch-card-share/show");
    }

    /**
     * Gets the given user's own comments under one topic, paged by the caller's pageNum and size.
     */
    public ApiRequest getCommentsByTopic(int topicId, int userId, int pageNum, int size) {
        return ApiRequest.create(createApi(communityRetrofit).getMyTopicComments(topicId, userId,
                pageNum, size),
                communityRetrofit.baseUrl().toString(), "v2/comment/get/{topic_id}/my/{user_id}/comment/page/{page}/size/{size}");
    }

    /**
     * Homework comments by the user across all topics, also paged by the caller.
     */
    public ApiRequest getMyComments(int userId, int pageNum, int size) {
        return ApiRequest.create(createApi(communityRetrofit).getMyHomeworkComments(userId, pageNum, size),
                communityRetrofit.baseUrl().toString(), "my_homework/comment/get/{user_id}/page/{page}/size/{size}");
    }

    /**
     * Returns the user's own likes, with page and size passed through unchanged.
     */
    public ApiRequest getMyLikes(int userId, int page, int size) {
        return ApiRequest.create(createApi(communityRetrofit).getMyPraises(userId, page, size),
                communityRetrofit.baseUrl().toString(), "like/get/my/{user_id}/page/{page}/size/{size}");
    }

    /**
     * order_by is passed as a string straight to the service method; this wrapper does not map or
     * check it.
     */
    public ApiRequest getCommentsByOrder(int topic_id, int user_id, int page, int size, String order_by) {
        return ApiRequest.create(createApi(communityRetrofit)
                .getTopicComments(topic_id, user_id, page, size, order_by),
                communityRetrofit.baseUrl().toString(), "v2/comment/get/{topic_id}/{user_id}/all/comment/{order_by}/order/page/{page}/size/{size}");
    }

    /**
     * The path label has a fixed 0 segment after comment, which no parameter controls.
     */
    public ApiRequest getCommentsAt(int user_id, int page, int size) {
        return ApiRequest.create(createApi(communityRetrofit).getAtComments(user_id, page, size),
                communityRetrofit.baseUrl().toString(), "comment/get/at/{user_id}/comment/0/page/{page}/size/{size}");
    }

    /**
     * Pages replies to a comment. last_reply_date is a long and goes to the service method
     * together with page and size.
     */
    public ApiRequest getChildCommentsPaged(int parent_id, long last_reply_date, int page, int size) {
        return ApiRequest.create(createApi(communityRetrofit)
                .getCommentReplies(parent_id, last_reply_date, page, size),
                communityRetrofit.baseUrl().toString(), "comment/get/comment/{comment_id}/child/{last_reply_date}/page/{page}/size/{size}");
    }

    /**
     * Fixed first page. The path label shows last_reply_date 0, page 1 and size 100, and only
     * parent_id varies.
     */
    public ApiRequest getChildComments(int parent_id) {
        return ApiRequest.create(createApi(communityRetrofit).getCommentRepliesFirstPage(parent_id),
                communityRetrofit.baseUrl().toString(), "comment/get/comment/{comment_id}/child/0/page/1/size/100");
    }

    public ApiRequest getSubject(int topic_id, int user_id) {
        return ApiRequest.create(createApi(communityRetrofit).getTopicDetail(topic_id, user_id),
                communityRetrofit.baseUrl().toString(), "v2/subject/get/{topic_id}/{user_id}");
    }

    /**
     * Five ints go positionally into PraiseData. type and object_type are separate values, so
     * swapping them is not caught by the compiler.
     */
    public ApiRequest praise(int type, int object_id,
                             int author_id, int user_id,
                             int object_type) {
        PraiseData data = new PraiseData(type, object_id, author_id, user_id, object_type);
        return ApiRequest.create(createApi(communityRetrofit).createPraise(data),
                communityRetrofit.baseUrl().toString(), "like/create");
    }

    /**
     * Removes a like by type, subject id and user id, passed as plain arguments rather than a
     * body.
     */
    public ApiRequest deleteLike(int type, int subject_id, int user_id) {
        return ApiRequest.create(createApi(communityRetrofit).deletePraise(type, subject_id, user_id),
                communityRetrofit.baseUrl().toString(), "like/delete/{type}/{id}/{user_id}");
    }

    /**
     * Seven values, five of them ints, are packed positionally into PublishCommentData. Their
     * order must match that constructor exactly.
     */
    public ApiRequest publishComment(int topic_id, int user_id,
                                     int comment_type, int parent_id,
                                     String text, int publish_type,
                                     int reply_type) {
        PublishCommentData data = new PublishCommentData(topic_id, user_id, comment_type, parent_id, text,
                publish_type, reply_type);
        return ApiRequest.create(createApi(communityRetrofit).publishComment(data),
                communityRetrofit.baseUrl().toString(), "comment/create");
    }

    public ApiRequest getObjectDetail(String userId, String objectId) {
        return ApiRequest.create(createApi(appApiRetrofit).getObjectDetail(userId, objectId),
                appApiRetrofit.baseUrl().toString(), "/v1160/app-object/detail");
    }

    /**
     * The search string and the paging values are forwarded unchanged to searchModuleObjects.
     */
    public ApiRequest searchAppModuleObject(String moduleId, String search, int page, int size) {
        return ApiRequest.create(createApi(appApiRetrofit).searchModuleObjects(moduleId, search, page, size),
                appApiRetrofit.baseUrl().toString(), "/v1160/app-index-module-object/search");
    }

    /**
     * Wraps one event into a one-element list inside ReportListData. This variant adds the result
     * of toPageType() rather than the EventData itself.
     */
    public ApiRequest reportEvents(String appKey, String appVersion, String deviceType,
                                   String channel, String eventSource, String userId, List<String> data) {
        // A raw List is used so that both the converted event here and the plain EventData in
        // reportEventList fit the same ReportListData type.
        List dataList = new ArrayList<>();
        dataList.add(new EventData(appKey, appVersion, deviceType, channel,
                eventSource, userId, data).toPageType());
        ReportListData requestBody = new ReportListData<>(dataList);
        return ApiRequest.create(createApi(nsRetrofit).reportEventBatch(requestBody),
                nsRetrofit.baseUrl().toString(), "/target_trans/report/batch");
    }

    /**
     * Same endpoint and envelope as reportEvents, but it adds the EventData object unconverted.
     */
    public ApiRequest reportEventList(String appKey, String appVersion, String deviceType,
                                      String channel, String eventSource, String userId, List<String> data) {
        List dataList = new ArrayList<>();
        dataList.add(new EventData(appKey, appVersion, deviceType, channel,
                eventSource, userId, data));
        ReportListData requestBody = new ReportListData<>(dataList);
        return ApiRequest.create(createApi(nsRetrofit).reportEventBatch(requestBody),
                nsRetrofit.baseUrl().toString(), "/target_trans/report/batch");
    }

    /**
     * The v2100 and V2700 variants take identical arguments and differ only in the service method
     * and the path label.
     */
    public ApiRequest getMyCourses(String userId, int page, int size, int isFree) {
        return ApiRequest.create(createApi(appApiRetrofit).getMyCourses(userId, page, size, isFree),
                appApiRetrofit.baseUrl().toString(), "v2100/my-course/list");
    }

    public ApiRequest getMyCoursesV2700(String userId, int page, int size, int isFree) {
        return ApiRequest.create(createApi(appApiRetrofit).getCourseStudies(userId, page, size, isFree),
                appApiRetrofit.baseUrl().toString(), "v2700/my-course/list");
    }

    /**
     * Page size is fixed at 10; only the page varies.
     */
    public ApiRequest getInsideMessages(String userId, int page) {
        return ApiRequest.create(createApi(appApiRetrofit).getSystemMessages(userId, page, 10),
                appApiRetrofit.baseUrl().toString(), "/v2100/inside-message/list");
    }

    /**
     * Reports that the app was opened for this user id.
     */
    public ApiRequest openAppCensus(String userId) {
        return ApiRequest.create(createApi(appApiRetrofit).reportAppOpen(userId),
                appApiRetrofit.baseUrl().toString(), "v1/census/open-app");
    }

    public ApiRequest getMyStudyInfo(String userId) {
        return ApiRequest.create(createApi(appApiRetrofit).getMyStudyInfo(userId),
                appApiRetrofit.baseUrl().toString(), "/v1/census/my-study-info");
    }

    /**
     * Checks the new-registration package; showNewRegisterPackage and getPerfectDataPackage below
     * use the same host and user id argument.
     */
    public ApiRequest checkNewRegisterPackage(String userId) {
        return ApiRequest.create(createApi(appApiRetrofit).checkNewRegisterPackage(userId),
                appApiRetrofit.baseUrl().toString(), "v5/new-register/check-package");
    }

    public ApiRequest showNewRegisterPackage(String userId) {
        return ApiRequest.create(createApi(appApiRetrofit).getGiftPackages(userId),
                appApiRetrofit.baseUrl().toString(), "v5/new-register/show-package");
    }

    public ApiRequest getPerfectDataPackage(String userId) {
        return ApiRequest.create(createApi(appApiRetrofit).getPerfectDataPackage(userId),
                appApiRetrofit.baseUrl().toString(), "v5/new-register/perfect-data-package");
    }

    /**
     * All four values are strings and are forwarded unchanged to logChapterClick.
     */
    public ApiRequest addChapterClick(String userId, String objectKey, String objectType, String auditionType) {
        return ApiRequest.create(createApi(appApiRetrofit).logChapterClick(userId, objectKey, objectType, auditionType),
                appApiRetrofit.baseUrl().toString(), "v2/chapter-click-log/add");
    }

    /**
     * Builds AppInfoData from the user id and the sharing user's id and sends it to the pass host,
     * not the app API host.
     */
    public ApiRequest reportUser(String user_id, String share_user_id) {
        AppInfoData data = new AppInfoData(user_id, share_user_id);
        return ApiRequest.create(createApi(passRetrofit).reportUser(data),
                passRetrofit.baseUrl().toString(), "v3/user/report");
    }

    /**
     * The appName and userId are forwarded to updatePushToken; the push token itself is not a
     * parameter of this wrapper.
     */
    public ApiRequest updatePushToken(String appName, String userId) {
        return ApiRequest.create(createApi(appApiRetrofit).updatePushToken(appName, userId),
                appApiRetrofit.baseUrl().toString(), "/v2710/hw-push-token/token-edit");
    }

    public ApiRequest getSearchDefaultWord() {
        return ApiRequest.create(createApi(appApiRetrofit).getDefaultSearchWord(),
                appApiRetrofit.baseUrl().toString(), "v2700/search-default-word/detail");
    }

    /**
     * Calls getUnreadMessageStatus with the user id only.
     */
    public ApiRequest getUnreadMessages(String userId, int category) {
        return ApiRequest.create(createApi(appApiRetrofit).getUnreadMessageStatus(userId),
                appApiRetrofit.baseUrl().toString(), "/v2100/inside-message/get-unread");
    }

    public ApiRequest getFirstCategoryAll(String rootType) {
        return ApiRequest.create(createApi(appApiRetrofit).getGoodsCategories(rootType),
                appApiRetrofit.baseUrl().toString(), "/v1170/category/first-all");
    }

    /**
     * Maps the numeric order to a string: 1 gives "hot", 2 "price_desc", 3 "price_asc", and any
     * other value, such as 0 or 7, keeps "new". The boolean is_free becomes 1 or 0.
     */
    public ApiRequest searchGoods(String search, String category_id, boolean is_free, int order,
                                  int orderType, int page) {
        String orderStr = "new";
        switch (order) {
            case 1:
                orderStr = "hot";
                break;
            case 2:
                orderStr = "price_desc";
                break;
            case 3:
                orderStr = "price_asc";
                break;
        }
        // For example, is_free true with order 3 sends typeIsFree 1 and orderStr "price_asc".
        int typeIsFree = 0;
        if (is_free) {
            typeIsFree = 1;
        }
        return ApiRequest.create(createApi(appApiRetrofit)
                .searchProducts(search, category_id, typeIsFree, orderStr, orderType, page),
                appApiRetrofit.baseUrl().toString(), "/v1170/goods/search");
    }

    /**
     * Uses the same order mapping as searchGoods, but passes type through as an int and adds
     * tagId, with no free-flag conversion.
     */
    public ApiRequest searchGoodsV2700(String search, String category_id, int type, int order,
                                       String tagId, int orderType, int page) {
        String orderStr = "new";
        switch (order) {
            case 1:
                orderStr = "hot";
                break;
            case 2:
                orderStr = "price_desc";
                break;
            case 3:
                orderStr = "price_asc";
                break;
        }
        return ApiRequest.create(createApi(appApiRetrofit)
                .searchCourseItems(search, category_id, type, orderStr, tagId, orderType, page),
                appApiRetrofit.baseUrl().toString(), "/v2700/goods/search");
    }

    /**
     * Both ad searches pass a fixed size of 10 and use the same path label; they differ only in
     * the service method called.
     */
    public ApiRequest searchAds(String configKey, String search) {
        return ApiRequest.create(createApi(appApiRetrofit).searchUserAds(configKey, search, 10),
                appApiRetrofit.baseUrl().toString(), "/v2000/app-ads/search");
    }

    public ApiRequest searchAdsPaged(String configKey, String search) {
        return ApiRequest.create(createApi(appApiRetrofit).searchAppAds(configKey, search, 10),
                appApiRetrofit.baseUrl().toString(), "/v2000/app-ads/search");
    }

    public ApiRequest getVipAd(String type) {
        return ApiRequest.create(createApi(appApiRetrofit).getVipAd(type),
                appApiRetrofit.baseUrl().toString(), "v1170/goods/vip-ad");
    }

    public ApiRequest getNewRegTxt() {
        return ApiRequest.create(createApi(appApiRetrofit).getRegisterLabel(),
                appApiRetrofit.baseUrl().toString(),"v1180/ad/new-reg-txt");
    }

    /**
     * size comes from the caller here, while the V2700 variant below takes device type, app type
     * and type instead.
     */
    public ApiRequest getModuleRandom(String layoutId, String moduleName, int size) {
        return ApiRequest.create(createApi(appApiRetrofit)
                .getRandomModuleCardsV1160(layoutId, moduleName, size),
                appApiRetrofit.baseUrl().toString(),"/v1160/app-index/module-random");
    }

    public ApiRequest getModuleRandomV2700(String deviceType, String appType, int type) {
        return ApiRequest.create(createApi(appApiRetrofit)
                .getRandomModuleCards(deviceType, appType, type),
                appApiRetrofit.baseUrl().toString(),"/v2700/app-index/module-random");
    }

    /**
     * The app type is fixed to "android". The V2700 and V2720 layout wrappers below do the same
     * and differ only in service method and path label.
     */
    public ApiRequest getAppIndexLayout(String deviceType, int stateId) {
        return ApiRequest.create(createApi(appApiRetrofit).getHomeLayoutV1160(deviceType, "android", stateId),
                appApiRetrofit.baseUrl().toString(),"/v1160/app-index/layout");
    }

    public ApiRequest getAppIndexLayoutV2700(String deviceType, int stateId) {
        return ApiRequest.create(createApi(appApiRetrofit).getHomeLayoutV2700(deviceType, "android", stateId),
                appApiRetrofit.baseUrl().toString(),"/v2700/app-index/layout");
    }

    public ApiRequest getAppIndexLayoutV2720(String deviceType, int stateId) {
        return ApiRequest.create(createApi(appApiRetrofit).getHomeLayoutV2720(deviceType, "android", stateId),
                appApiRetrofit.baseUrl().toString(),"/v2720/app-index/layout");
    }

    /**
     * All six values are strings, including rebind and mobileChecked, and go unchanged to the
     * wxplat host.
     */
    public ApiRequest subscribeMessage(String accessToken, String openId, String mobile,
            String scene, String rebind, String mobileChecked) {
        return ApiRequest.create(createApi(wxplatRetrofit).subscribeWechatMessage(
                accessToken, openId, mobile, scene, rebind, mobileChecked),
                wxplatRetrofit.baseUrl().toString(),
                "wechat/message-subscribe/user");
    }

    public ApiRequest getLiveDetail(String userId, String liveId, String device) {
        return ApiRequest.create(createApi(appApiRetrofit).getLiveDetail(userId, liveId, device),
                appApiRetrofit.baseUrl().toString(), "/v2000/live/detail");
    }

    /**
     * The room id is passed separately, while the sender details and content are packed into
     * LiveMessageData. identity is the only int among them.
     */
    public ApiRequest sendLiveMessage(String id, String user_id, String mobile, String nickname,
                                      String avatar, int identity, String content) {
        return ApiRequest.create(createApi(appApiRetrofit).sendLiveMessage(id,
                new LiveMessageData(user_id, mobile, nickname, avatar, identity, content)),
                appApiRetrofit.baseUrl().toString(), "/v2000/live/cc-api");
    }

    /**
     * No arguments; it fetches the live bad-word list from the app API host.
     */
    public ApiRequest searchLiveBadword() {
        return ApiRequest.create(createApi(appApiRetrofit).searchBadWords(),
                appApiRetrofit.baseUrl().toString(), "/v2000/live-badword/search");
    }


    public ApiRequest getTabList() {
        return ApiRequest.create(createApi(appApiRetrofit).getHomeTabs(),
                appApiRetrofit.baseUrl().toString(), "v3/tab/tab-list");
    }

    public ApiRequest getRecommendList(String userId) {
        return ApiRequest.create(createApi(appApiRetrofit).getRecommendedCourses(userId),
                appApiRetrofit.baseUrl().toString(), "v2700/recommend/list");
    }

    /**
     * Sends a fixed "0" and the shared defaultPageSize of 12. searchTrainingGoods calls a similar
     * method with "1".
     */
    public ApiRequest searchGoodsIndex(String search, String type, int page) {
        return ApiRequest.create(createApi(appApiRetrofit)
                .getIndexCourseCategories(search, type, "0", page, defaultPageSize),
                appApiRetrofit.baseUrl().toString(), "/v2730/goods/index-search");
    }

    /**
     * Page size is fixed at 10; keyword, tag, brand and type are forwarded unchanged.
     */
    public ApiRequest searchGoodsLabel(String keyword, String tagId, String brand, String type, int page) {
        return ApiRequest.create(createApi(appApiRetrofit)
                .searchCoursesByLabel(keyword, tagId, brand, type, page, 10),
                appApiRetrofit.baseUrl().toString(), "/v2700/goods/search-label");
    }

    /**
     * Forwards the user id and category id to getHallList.
     */
    public ApiRequest getHallList(String userId, String categoryId) {
        return ApiRequest.create(createApi(appApiRetrofit).getHallList(userId, categoryId),
                appApiRetrofit.baseUrl().toString(), "v2100/hall/list");
    }

    public ApiRequest getTeacherList(String userId, int page) {
        return ApiRequest.create(createApi(appApiRetrofit).getTeacherList(userId, page),
                appApiRetrofit.baseUrl().toString(), "v6/address-list/teacher-list");
    }

    /**
     * Calls getChapterCatalog with a fixed size of 20 between page and categoryName.
     */
    public ApiRequest getAddressList(String categoryId, int job, int page, String categoryName) {
        return ApiRequest.create(createApi(appApiRetrofit)
                .getChapterCatalog(categoryId, job, page, 20, categoryName),
                appApiRetrofit.baseUrl().toString(), "v6/address-list/list");
    }

    /**
     * Size is fixed at 10 for the already-studied list.
     */
    public ApiRequest getStudiedCourses(String userId, String categoryName, int page) {
        return ApiRequest.create(createApi(appApiRetrofit)
                .getStudiedCourses(userId, categoryName, page, 10),
                appApiRetrofit.baseUrl().toString(), "v6/address-list/already-studied-course");
    }

    /**
     * bannerId, type and position are forwarded unchanged.
     */
    public ApiRequest getLimitedTimeList(String bannerId, int type, int position) {
        return ApiRequest.create(createApi(appApiRetrofit)
                .getLimitedTimeProducts(bannerId, type, position),
                appApiRetrofit.baseUrl().toString(), "/v4/goods/limited-time-list");
    }

    public ApiRequest addAppObjectHits(String userId, String objectId) {
        return ApiRequest.create(createApi(appApiRetrofit).addObjectHits(userId, objectId),
                appApiRetrofit.baseUrl().toString(), "/v1160/app-object/add-hits");
    }

    /**
     * chapterId is turned into a string by concatenation before the call. For example, 7 becomes
     * "7"; getSubjectDescList, getMaterial, getJobs and getTeacherSloganList convert their ints
     * the same way.
     */
    public ApiRequest getPptImages(String assignmentId, int chapterId) {
        return ApiRequest.create(createApi(appApiRetrofit)
                .getPptImages(assignmentId, "" + chapterId),
                appApiRetrofit.baseUrl().toString(), "v2100/assignment/get-ppt-images-list");
    }

    /**
     * The service method receives a fixed 2 after the card type.
     */
    public ApiRequest createInvitationCard(String userId, int cardType) {
        return ApiRequest.create(createApi(appApiRetrofit)
                .createInvitationCard(userId, cardType, 2),
                appApiRetrofit.baseUrl().toString(), "v5/invitation-card/create");
    }

    public ApiRequest getSubjectDescList(String assignmentId, int chapterId) {
        return ApiRequest.create(createApi(appApiRetrofit).
            getSubjectDescList(assignmentId, "" + chapterId),
            appApiRetrofit.baseUrl().toString(), "v2100/assignment/get-subject-desc-list");
    }

    /**
     * subjectId stays an int here, unlike the string conversions in the assignment wrappers above.
     */
    public ApiRequest getChapter(String userId, int subjectId) {
        return ApiRequest.create(createApi(appApiRetrofit).getChapterInfo(userId, subjectId),
                appApiRetrofit.baseUrl().toString(), "v3/assignment/chapter");
    }

    public ApiRequest getAssignmentIndex(String userId) {
        return ApiRequest.create(createApi(appApiRetrofit).getCourseCategoryIndex(userId),
                appApiRetrofit.baseUrl().toString(), "/v2730/assignment-index/index");
    }

    /**
     * guide and test are strings forwarded together with the three ids.
     */
    public ApiRequest getChapterInfo(String userId, int subjectId, int chapterId, String guide, String test) {
        return ApiRequest.create(createApi(appApiRetrofit)
                .getAssignmentChapterList(userId, subjectId, chapterId, guide, test),
                appApiRetrofit.baseUrl().toString(), "v2100/assignment/chapterinfo");
    }

    /**
     * All five values are strings, including the error message, and are sent to the player-report
     * endpoint.
     */
    public ApiRequest reportPlayerError(String chapter_id, String chapter_type,String error_msg, String user_id, String device_type) {
        return ApiRequest.create(createApi(appApiRetrofit)
                .reportPlayerError(chapter_id, chapter_type, error_msg, user_id, device_type),
                appApiRetrofit.baseUrl().toString(), "v2100/player-error/player-report");
    }

    /**
     * Passes a fixed "0" as the third argument, the same fixed value used by searchGoodsIndex.
     */
    public ApiRequest searchGoodsMini(String keyword, String categoryId) {
        return ApiRequest.create(createApi(appApiRetrofit)
                .searchGoodsMini(keyword, categoryId, "0"),
                appApiRetrofit.baseUrl().toString(), "/v2730/goods/index-search-mini");
    }

    public ApiRequest searchLiveGoods(String roomId, String keyword) {
        return ApiRequest.create(createApi(appApiRetrofit).getLiveGoods(roomId, keyword),
                appApiRetrofit.baseUrl().toString(), "/v2000/live/goods-search");
    }

    public ApiRequest searchLiveGift(String appGiftId, String search) {
        return ApiRequest.create(createApi(appApiRetrofit).searchLiveGifts(appGiftId, search),
                appApiRetrofit.baseUrl().toString(), "/v2000/live-gift/search");
    }

    /**
     * The type is the only variable. The method always requests "100", page 1 and defaultPageSize
     * (12 unless changed).
     */
    public ApiRequest getOpenScreenAds(String type) {
        return ApiRequest.create(createApi(appApiRetrofit)
                .getOpenScreenAds(type, "100", 1, defaultPageSize),
                appApiRetrofit.baseUrl().toString(), "v2000/app-ads/open-screen");
    }

    public ApiRequest getFirstCategoryAllV2730(String type) {
        return ApiRequest.create(createApi(appApiRetrofit).getFirstCategories(type),
                appApiRetrofit.baseUrl().toString(), "/v2730/category/first-all");
    }

    public ApiRequest getMyRanking(String chapterId, int type) {
        return ApiRequest.create(createApi(appApiRetrofit).getMyRanking(chapterId, type),
                appApiRetrofit.baseUrl().toString(), "v3/assignment/my-ranking");
    }

    /**
     * Both pageIndex and pageSize are converted to strings; for example, 2 and 15 become "2" and
     * "15".
     */
    public ApiRequest getMaterial(String assignmentId, int pageIndex, int pageSize) {
        return ApiRequest.create(createApi(appApiRetrofit)
                .getAssignmentMaterial(assignmentId, "" + pageIndex, "" + pageSize),
                appApiRetrofit.baseUrl().toString(), "v2700/assignment/assignment-material");
    }

    public ApiRequest getBusinessCard(String userId, String appCourseId) {
        return ApiRequest.create(createApi(appApiRetrofit).getBusinessCard(userId, appCourseId),
                appApiRetrofit.baseUrl().toString(), "v6/address-list/business-card");
    }

    public ApiRequest getJobs(String assignmentId, int page) {
        return ApiRequest.create(createApi(appApiRetrofit).getAssignmentJobs(assignmentId, "" + page),
                appApiRetrofit.baseUrl().toString(), "v2100/assignment/jobs");
    }

    public ApiRequest getTeacherSloganList(String assignmentId, int page) {
        return ApiRequest.create(createApi(appApiRetrofit).getTeacherSlogans(assignmentId, "" + page),
                appApiRetrofit.baseUrl().toString(), "v2100/assignment/get-teacher-slogan-list");
    }

    public ApiRequest getStudyHistory(String userId, int page, int size) {
        return ApiRequest.create(createApi(appApiRetrofit).getStudyHistory(userId, page, size),
                appApiRetrofit.baseUrl().toString(), "v1170/user-study-history/get-list");
    }

    public ApiRequest getAppMenuButton() {
        return ApiRequest.create(createApi(appApiRetrofit).getAppMenuButtons(),
                appApiRetrofit.baseUrl().toString(), "/v2710/app-menu/button");
    }

    /**
     * The search wrappers use searchRetrofit, and search fixes the page size at 10.
     */
    public ApiRequest getSearchKeywords(String type) {
        return ApiRequest.create(createApi(searchRetrofit).getSearchKeywords(type),
                searchRetrofit.baseUrl().toString(), "v2/search/keywords");
    }

    public ApiRequest search(String keyword, int pageNum) {
        return ApiRequest.create(createApi(searchRetrofit).searchCourses(keyword, pageNum, 10),
                searchRetrofit.baseUrl().toString(), "v2/search");
    }

    /**
     * Calls the same getBroadcastDetail service method as getBroadcastDetailV2710; only the path
     * label handed to ApiRequest.create differs.
     */
    public ApiRequest getBroadcastDetailTemp(String subjectId) {
        return ApiRequest.create(createApi(appApiRetrofit).getBroadcastDetail(subjectId),
                appApiRetrofit.baseUrl().toString(), "broadcast_detail_temp");
    }

    public ApiRequest getBroadcastDetailV2710(String subjectId) {
        return ApiRequest.create(createApi(appApiRetrofit).getBroadcastDetail(subjectId),
                appApiRetrofit.baseUrl().toString(), "v2710/broadcast/detail");
    }

    /**
     * The index-detail and index-detail-more wrappers each call their own service method with the
     * same subjectId argument.
     */
    public ApiRequest getBroadcastDetailIndex(String subjectId) {
        return ApiRequest.create(createApi(appApiRetrofit).getBroadcastIndexDetail(subjectId),
                appApiRetrofit.baseUrl().toString(), "v2710/broadcast/index-detail");
    }

    public ApiRequest getBroadcastMore(String subjectId) {
        return ApiRequest.create(createApi(appApiRetrofit).getBroadcastIndexDetailMore(subjectId),
                appApiRetrofit.baseUrl().toString(), "v2710/broadcast/index-detail-more");
    }

    /**
     * Passes a fixed 1 as the second argument. getAppUpgradeByVersion calls a different method
     * with the version and the same trailing 1, under the same path label.
     */
    public ApiRequest getAppUpgrade(int deviceType) {
        return ApiRequest.create(createApi(appApiRetrofit).checkAppUpgradeByVersion(deviceType, 1),
                appApiRetrofit.baseUrl().toString(), "v7/app-version/upgrade");
    }

    public ApiRequest getAppUpgradeByVersion(int deviceType, int version) {
        return ApiRequest.create(createApi(appApiRetrofit).checkAppUpgradeWithNewFlag(deviceType, version, 1),
                appApiRetrofit.baseUrl().toString(), "v7/app-version/upgrade");
    }

    /**
     * Paging uses the caller's page and the shared defaultPageSize.
     */
    public ApiRequest searchBroadcast(String searchKeyword, int page) {
        return ApiRequest.create(createApi(appApiRetrofit)
                .searchBroadcasts(searchKeyword, page, defaultPageSize),
                appApiRetrofit.baseUrl().toString(), "v2710/broadcast/search");
    }

    /**
     * Sends a fixed "1" where searchGoodsIndex sends "0", along with the shared defaultPageSize.
     */
    public ApiRequest searchTrainingGoods(String configKey, String keyword, int page) {
        return ApiRequest.create(createApi(appApiRetrofit)
                .getTrainingCourseCategories(configKey, keyword, "1", page, defaultPageSize),
                appApiRetrofit.baseUrl().toString(), "/v2730/goods/index-search-training");
    }

    /**
     * Despite the get prefix, this calls reportBroadcastStudyTime. end_study_time is passed as a
     * string exactly as given.
     */
    public ApiRequest getStudyTimeBroadcast(String userId, String sub_id,
                                            String special_id, String end_study_time) {
        return ApiRequest.create(createApi(appApiRetrofit).reportBroadcastStudyTime(
                userId, sub_id, special_id, end_study_time),
                appApiRetrofit.baseUrl().toString(), "v2700/broadcast/study-time");
    }

    /**
     * orderBy and recommend are ints forwarded unchanged; no mapping like the one in searchGoods
     * is applied.
     */
    public ApiRequest getGoodsList(String categoryId, int orderBy, int recommend,
                                   int page) {
        return ApiRequest.create(createApi(appApiRetrofit)
                .getProductList(categoryId, orderBy, recommend, page),
                appApiRetrofit.baseUrl().toString(), "v3/goods/list");
    }

    /**
     * Single-record study-time report; reportStudyTimes sends a list of the same records in one
     * request to a separate batch method.
     */
    public ApiRequest reportStudyTime(SystemCoursePlayData body) {
        return ApiRequest.create(createApi(appApiRetrofit).reportStudyTime(body),
                appApiRetrofit.baseUrl().toString(), "v1/assignment/assignment-study-time");
    }

    public ApiRequest reportStudyTimes(List<SystemCoursePlayData> body) {
        return ApiRequest.create(createApi(appApiRetrofit).reportStudyTimeBatch(body),
                appApiRetrofit.baseUrl().toString(), "v1/assignment/assignment-study-times");
    }

    /**
     * Takes only the chapter id, with no user id, unlike getChapter, which needs both.
     */
    public ApiRequest getChapterNoLogin(int chapterId) {
        return ApiRequest.create(createApi(appApiRetrofit).getChapterInfoNoLogin(chapterId),
                appApiRetrofit.baseUrl().toString(), "v3/assignment/chapter-no-login");
    }

    /**
     * Calls reportChapterCensus with the user id and object key.
     */
    public ApiRequest getChapterCensus(String userId, String objectKey) {
        return ApiRequest.create(createApi(appApiRetrofit).reportChapterCensus(userId, objectKey),
                appApiRetrofit.baseUrl().toString(), "v1/census/chapter");
    }

    /**
     * Forwards the event name, live id and user id unchanged to sendLiveGift on the app API host.
     */
    public ApiRequest sendLiveGift(String event, String liveId, String userId) {
        return ApiRequest.create(createApi(appApiRetrofit).sendLiveGift(event, liveId, userId),
                appApiRetrofit.baseUrl().toString(), "/v2000/live-gift/send-gift");
    }
}
