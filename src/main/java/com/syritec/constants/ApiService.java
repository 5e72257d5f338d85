/*
 * Declares each request the app makes to the store server as a Retrofit Call; a Call runs once,
 * through execute or enqueue. Most GET requests start with the timestamp, nonce and token values,
 * then add iUserId and txAuthToken where the endpoint needs them. Write requests instead pass a
 * String map. Several methods are second names for the same path with the same parameters, and two
 * profile uploads are multipart forms.
 */
package com.syritec.constants;

import com.syritec.model.AddAddressResponse;
import com.syritec.model.AddCardModel;
import com.syritec.model.AddressResponse;
import com.syritec.model.BaseModel;
import com.syritec.model.CMSResponse;
import com.syritec.model.CancelOrder;
import com.syritec.model.CancelOrderModel;
import com.syritec.model.CategoryResponse;
import com.syritec.model.CategoryTypeModel;
import com.syritec.model.GetCardModel;
import com.syritec.model.CheckoutResponse;
import com.syritec.model.HelpModel;
import com.syritec.model.HomeSearchModel;
import com.syritec.model.NotificationModel;
import com.syritec.model.Order;
import com.syritec.model.OrderPlacedModel;
import com.syritec.model.OrderResponse;
import com.syritec.model.PlacePredictions;
import com.syritec.model.ProductDetailResponse;
import com.syritec.model.ProductResponse;
import com.syritec.model.ProfileResponse;
import com.syritec.model.PromoCodeResponse;
import com.syritec.model.SignUpResponse;
import com.syritec.model.SimilarProductResponse;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The store's web service. Paths are relative to the base URL of ApiClient. A parameter map goes
 * out as a form body (see ApiClient), leaving out the keys whose value is null; single values go in
 * the query string, where a null value is left out too.
 */
public interface ApiService {

    /** Places autocomplete; the URL is complete (StartActivity.buildPlacesUrl). */
    @GET
    Call<PlacePredictions> getPlacePredictions(@Url String url);

    /** Email sign-in; with a "postcode" key instead, the delivery-area check of the start screen. */
    @POST("login")
    Call<SignUpResponse> login(@Body Map<String, String> params);

    /**
     * signUp, fbSignup and postSignUp send the same request: the same path, map body and reply
     * type. Only the keys the caller puts in the map differ.
     */
    @POST("signUp")
    Call<SignUpResponse> signUp(@Body Map<String, String> params);

    @POST("signUp")
    Call<SignUpResponse> fbSignup(@Body Map<String, String> params);

    @POST("signUp")
    Call<SignUpResponse> postSignUp(@Body Map<String, String> params);

    /**
     * forgotPassword and resendOtp parse only BaseModel, so no user record comes back from them.
     */
    @POST("forgotPassword")
    Call<BaseModel> forgotPassword(@Body Map<String, String> params);

    /**
     * changeMobile parses a SignUpResponse, like the sign-in requests.
     */
    @POST("changeMobile")
    Call<SignUpResponse> changeMobile(@Body Map<String, String> params);

    @POST("resendOtp")
    Call<BaseModel> resendOtp(@Body Map<String, String> params);

    @POST("verifyOtp")
    Call<SignUpResponse> verifyOtp(@Body Map<String, String> params);

    @POST("logout")
    Call<SignUpResponse> logout(@Body Map<String, String> params);

    /** Turns pushes on or off (tiNotification); with eReadStatus instead, marks a notification read. */
    @POST("setNotification")
    Call<BaseModel> setNotification(@Body Map<String, String> params);

    @POST("updateNotificationStatus")
    Call<BaseModel> updateNotificationStatus(@Body Map<String, String> params);

    /**
     * page and type are strings; if either is null it is not sent at all.
     */
    @GET("getNotificationList")
    Call<NotificationModel> getNotificationList(@Query("timestamp") String timestamp, @Query("nonce") String nonce,
            @Query("token") String token, @Query("iUserId") String userId, @Query("txAuthToken") String authToken,
            @Query("page") String page, @Query("type") String type);

    @GET("getProfile")
    Call<ProfileResponse> getProfile(@Query("timestamp") String timestamp, @Query("nonce") String nonce,
            @Query("token") String token, @Query("iUserId") String userId, @Query("txAuthToken") String authToken);

    /**
     * Each map entry becomes a part named by its key. Retrofit rejects a null value in a part map
     * instead of dropping it, while a null profilePic leaves the picture part out.
     */
    @Multipart
    @POST("updateProfile")
    Call<BaseModel> updateProfile(@PartMap Map<String, RequestBody> params, @Part MultipartBody.Part profilePic);

    /**
     * Same shape as updateProfile, with the licence picture as the file part.
     */
    @Multipart
    @POST("uploadIdProof")
    Call<BaseModel> uploadIdProof(@PartMap Map<String, RequestBody> params, @Part MultipartBody.Part licencePic);

    @POST("changePassword")
    Call<BaseModel> changePassword(@Body Map<String, String> params);

    @POST("sendFeedback")
    Call<BaseModel> sendFeedback(@Body Map<String, String> params);

    /**
     * Sends no user or auth key, only the three request values and pageId.
     */
    @GET("getCmsPage")
    Call<CMSResponse> getCmsPage(@Query("timestamp") String timestamp, @Query("nonce") String nonce,
            @Query("token") String token, @Query("pageId") String pageId);

    /**
     * Passing null for search or userId leaves that key out, for example when listing without a
     * search term.
     */
    @GET("getCategoryList")
    Call<CategoryResponse> getCategoryList(@Query("timestamp") String timestamp, @Query("nonce") String nonce,
            @Query("token") String token, @Query("page") String page, @Query("search") String search,
            @Query("iUserId") String userId);

    /**
     * The one GET that puts txAuthToken before timestamp. Query keys follow parameter order, so
     * the URL begins with txAuthToken.
     */
    @GET("getCategoryTypes")
    Call<CategoryTypeModel> getCategoryTypes(@Query("txAuthToken") String authToken, @Query("timestamp") String timestamp,
            @Query("nonce") String nonce, @Query("token") String token, @Query("page") String page,
            @Query("iCategoryId") String categoryId);

    @GET("getAllCategoryList")
    Call<HomeSearchModel> getAllCategoryList(@Query("timestamp") String timestamp, @Query("nonce") String nonce,
            @Query("token") String token, @Query("search") String search, @Query("page") String page);

    @GET("getSearchList")
    Call<ProductResponse> getSearchList(@Query("timestamp") String timestamp, @Query("nonce") String nonce,
            @Query("token") String token, @Query("search") String search, @Query("iTypeId") String typeId,
            @Query("page") String page, @Query("sort") String sort);

    /**
     * All ten arguments are strings. Passing them in a shifted order sends each value under the
     * wrong key with no error at compile time.
     */
    @GET("getProducts")
    Call<ProductResponse> getProducts(@Query("timestamp") String timestamp, @Query("nonce") String nonce,
            @Query("token") String token, @Query("page") String page, @Query("iCategoryId") String categoryId,
            @Query("iTypeId") String typeId, @Query("sort") String sort, @Query("search") String search,
            @Query("iUserId") String userId, @Query("txAuthToken") String authToken);

    /**
     * The product is chosen by its vAlias string, not by a numeric id.
     */
    @GET("getProductDetail")
    Call<ProductDetailResponse> getProductDetail(@Query("timestamp") String timestamp, @Query("nonce") String nonce,
            @Query("token") String token, @Query("vAlias") String alias, @Query("iUserId") String userId);

    /**
     * There are two overloads on this path. This one sends no product, category or type filter.
     */
    @GET("getSimilarProducts")
    Call<SimilarProductResponse> getSimilarProducts(@Query("timestamp") String timestamp, @Query("nonce") String nonce,
            @Query("token") String token, @Query("page") String page, @Query("iUserId") String userId);

    /** Products like the shown one: productIds (comma-separated) are left out. */
    @GET("getSimilarProducts")
    Call<SimilarProductResponse> getSimilarProducts(@Query("timestamp") String timestamp, @Query("nonce") String nonce,
            @Query("token") String token, @Query("page") String page, @Query("iUserId") String userId,
            @Query("iProductId") String productIds, @Query("iCategoryId") String categoryId, @Query("iTypeId") String typeId);

    /**
     * Sends only the three request values and page.
     */
    @GET("getRandomProducts")
    Call<SimilarProductResponse> getRandomProducts(@Query("timestamp") String timestamp, @Query("nonce") String nonce,
            @Query("token") String token, @Query("page") String page);

    /**
     * The cart parses into SimilarProductResponse, the same type as the similar and random product
     * lists.
     */
    @GET("getCartList")
    Call<SimilarProductResponse> getCartList(@Query("timestamp") String timestamp, @Query("nonce") String nonce,
            @Query("token") String token, @Query("tzOffset") String tzOffset, @Query("iUserId") String userId,
            @Query("txAuthToken") String authToken);

    /**
     * addToCart and callAddToCart send the same request and both parse a ProductResponse.
     */
    @POST("addToCart")
    Call<ProductResponse> addToCart(@Body Map<String, String> params);

    @POST("addToCart")
    Call<ProductResponse> callAddToCart(@Body Map<String, String> params);

    @POST("deleteFromCart")
    Call<BaseModel> deleteFromCart(@Body Map<String, String> params);

    /**
     * dTotal is a string, so its formatting, such as decimals, is whatever the caller produced.
     */
    @GET("checkout")
    Call<CheckoutResponse> checkout(@Query("timestamp") String timestamp, @Query("nonce") String nonce,
            @Query("token") String token, @Query("txAuthToken") String authToken, @Query("dTotal") String total,
            @Query("iUserId") String userId);

    @POST("applyPromoCode")
    Call<PromoCodeResponse> applyPromoCode(@Body Map<String, String> params);

    @POST("validatePostcode")
    Call<BaseModel> validatePostcode(@Body Map<String, String> params);

    /**
     * Sends txAuthToken but not iUserId.
     */
    @GET("getAddressList")
    Call<AddressResponse> getAddressList(@Query("timestamp") String timestamp, @Query("nonce") String nonce,
            @Query("token") String token, @Query("page") String page, @Query("txAuthToken") String authToken);

    @POST("createAddress")
    Call<AddAddressResponse> createAddress(@Body Map<String, String> params);

    @POST("updateAddress")
    Call<BaseModel> updateAddress(@Body Map<String, String> params);

    @POST("deleteAddress")
    Call<BaseModel> deleteAddress(@Body Map<String, String> params);

    /**
     * getOrders and callRecentOrder send the same request; type is the string that selects which
     * orders are returned.
     */
    @GET("getOrders")
    Call<OrderResponse> getOrders(@Query("timestamp") String timestamp, @Query("nonce") String nonce,
            @Query("token") String token, @Query("page") String page, @Query("type") String type,
            @Query("iUserId") String userId, @Query("txAuthToken") String authToken);

    @GET("getOrders")
    Call<OrderResponse> callRecentOrder(@Query("timestamp") String timestamp, @Query("nonce") String nonce,
            @Query("token") String token, @Query("page") String page, @Query("type") String type,
            @Query("iUserId") String userId, @Query("txAuthToken") String authToken);

    /**
     * getOrderStatus and getOrderDetail send the same request, and both parse the reply straight
     * into Order.
     */
    @GET("getOrderDetail")
    Call<Order> getOrderStatus(@Query("timestamp") String timestamp, @Query("nonce") String nonce,
            @Query("token") String token, @Query("iUserId") String userId, @Query("txAuthToken") String authToken,
            @Query("iOrderId") String orderId);

    @GET("getOrderDetail")
    Call<Order> getOrderDetail(@Query("timestamp") String timestamp, @Query("nonce") String nonce,
            @Query("token") String token, @Query("iUserId") String userId, @Query("txAuthToken") String authToken,
            @Query("iOrderId") String orderId);

    /**
     * Although this is a POST, every value goes in the query string and there is no body.
     */
    @POST("cancelOrder")
    Call<CancelOrder> cancelOrder(@Query("timestamp") String timestamp, @Query("nonce") String nonce,
            @Query("token") String token, @Query("iUserId") String userId, @Query("txAuthToken") String authToken,
            @Query("iOrderId") String orderId);

    @GET("getCancelOrderDetail")
    Call<CancelOrderModel> getCancelOrderDetail(@Query("timestamp") String timestamp, @Query("nonce") String nonce,
            @Query("token") String token, @Query("iUserId") String userId, @Query("txAuthToken") String authToken,
            @Query("iOrderId") String orderId, @Query("currentTime") String currentTime);

    @POST("reorder")
    Call<BaseModel> reorder(@Body Map<String, String> params);

    /**
     * Like cancelOrder, this is a POST with no body and query values only, and it parses the same
     * CancelOrder type.
     */
    @POST("emailReceipt")
    Call<CancelOrder> emailReceipt(@Query("timestamp") String timestamp, @Query("nonce") String nonce,
            @Query("token") String token, @Query("iUserId") String userId, @Query("txAuthToken") String authToken,
            @Query("iOrderId") String orderId, @Query("tzOffset") String tzOffset);

    @GET("getHelpList")
    Call<HelpModel> getHelpList(@Query("timestamp") String timestamp, @Query("nonce") String nonce,
            @Query("token") String token, @Query("iUserId") String userId, @Query("txAuthToken") String authToken,
            @Query("iOrderId") String orderId);

    /**
     * submitHelp posts a map and parses the same HelpModel type that getHelpList returns.
     */
    @POST("submitHelp")
    Call<HelpModel> submitHelp(@Body Map<String, String> params);

    /** The cart becomes an order; the card payment answers in response_status and msg. */
    @POST("placeOrder")
    Call<OrderPlacedModel> placeOrder(@Body Map<String, String> params);

    @GET("getCards")
    Call<GetCardModel> getCards(@Query("timestamp") String timestamp, @Query("nonce") String nonce,
            @Query("token") String token, @Query("iUserId") String userId, @Query("txAuthToken") String authToken);

    /**
     * addCard posts the card fields as a form map and parses AddCardModel; getCards above reads
     * them as GetCardModel.
     */
    @POST("addCard")
    Call<AddCardModel> addCard(@Body Map<String, String> params);
}
