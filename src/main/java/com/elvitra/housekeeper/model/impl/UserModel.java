/*
 * Wraps each user-account GraphQL operation as an RxJava Observable over the shared Apollo client
 * from ApolloClientUtil: SMS code request, registration, login, device-token binding, password
 * reset, profile update and fetch, user listing and transfer listing. Every method takes the same
 * path: it builds the operation input, turns the Apollo call into an Observable with Rx2Apollo,
 * then flatMaps the single Response into either the wanted payload or an ApiException. That error
 * prefers the first GraphQL error message and falls back to a fixed message when the error list is
 * empty. Each chain does its network work on the io scheduler and delivers results on the Android
 * main thread, so subscribers can touch views directly.
 */
package com.elvitra.housekeeper.model.impl;

import android.text.TextUtils;

import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.fetcher.ApolloResponseFetchers;
import com.apollographql.apollo.rx2.Rx2Apollo;
import com.elvitra.housekeeper.BindDevicesTokenMutation;
import com.elvitra.housekeeper.FetchUserProfileQuery;
import com.elvitra.housekeeper.GetCodeMutation;
import com.elvitra.housekeeper.LoginInMutation;
import com.elvitra.housekeeper.RegisterMutation;
import com.elvitra.housekeeper.ResetPasswordMutation;
import com.elvitra.housekeeper.TransfersQuery;
import com.elvitra.housekeeper.UpdateUserProfileMutation;
import com.elvitra.housekeeper.UsersQueryInputQuery;
import com.elvitra.housekeeper.model.ILoginModel;
import com.elvitra.housekeeper.model.IRegisterModel;
import com.elvitra.housekeeper.model.ITransfersModel;
import com.elvitra.housekeeper.model.IUserInfoMode;
import com.elvitra.housekeeper.model.IUserListMode;
import com.elvitra.housekeeper.network.ApiException;
import com.elvitra.housekeeper.network.ApolloClientUtil;
import com.elvitra.housekeeper.type.RetrievePasswordInput;
import com.elvitra.housekeeper.type.Role;
import com.elvitra.housekeeper.type.UserLoginInput;
import com.elvitra.housekeeper.type.UserRegisterInput;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * One stateless class serves five model interfaces; it has no fields, so one instance can be
 * shared and its methods can be called in any order or concurrently.
 */
public class UserModel implements IRegisterModel, ILoginModel,IUserInfoMode,IUserListMode ,ITransfersModel{

    @Override
    public Observable<Boolean> getSmsCode(Long phoneNumber) {
        // Rx2Apollo.from wraps the mutation call lazily: nothing is sent until the returned chain
        // is subscribed, and each new subscription sends the request again.
        Observable<Response<GetCodeMutation.Data>> observable =
                Rx2Apollo.from(ApolloClientUtil.getInstance()
                        .apolloClient()
                        .mutate(new GetCodeMutation(phoneNumber)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        // flatMap maps the one Response to exactly one outcome: a single emitted value on success,
        // or an ApiException delivered through onError rather than thrown to the caller.
        return observable.flatMap(new Function<Response<GetCodeMutation.Data>, ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> apply(Response<GetCodeMutation.Data> getCodeDataResponse) throws Exception {

                // A null data object means the server returned no usable result, so control moves
                // to the errors branch.
                if(getCodeDataResponse.data()!=null)
                {
                    // The server's boolean is passed through unchanged; false arrives as a normal
                    // onNext value, not as an error, so callers must test it themselves.
                    boolean check = getCodeDataResponse.data().smsCode();
                    return Observable.just(check);
                }else
                {
                    // Only the first error's message is surfaced; any further entries in the list
                    // are dropped.
                    if(getCodeDataResponse.errors().size() > 0)
                    {
                        return Observable.error(new ApiException(getCodeDataResponse.errors().get(0).message()));
                    }else
                    {
                        // With no data and an empty error list the stream still fails, using the
                        // fixed fallback message, so a subscriber gets either onNext or onError
                        // from this step.
                        return Observable.error(new ApiException("未知错误"));
                    }
                }
            }
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .unsubscribeOn(Schedulers.io());
    }

    /**
     * Emits the id of the newly registered account; the nine arguments are copied into
     * UserRegisterInput as given, with no checks or defaults applied here.
     */
    @Override
    public Observable<String> register(String name, Long phone, String password, String garage, String area, String address, Long smsCode, String city, Role role) {
        UserRegisterInput input = UserRegisterInput.builder()
                .name(name)
                .phone(phone)
                .password(password)
                .garage(garage)
                .area(area)
                .address(address)
                .smsCode(smsCode)
                .city(city)
                .role(role)
                .build();

        // The mutation runs on the io scheduler; the observeOn that follows hands the Response to
        // the main thread before flatMap runs.
        Observable<Response<RegisterMutation.Data>> observable = Rx2Apollo
                .from(ApolloClientUtil.getInstance()
                .apolloClient().mutate( new RegisterMutation(input)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        return observable.flatMap(new Function<Response<RegisterMutation.Data>, ObservableSource<String>>() {
            @Override
            public ObservableSource<String> apply(Response<RegisterMutation.Data> registerDataResponse) throws Exception {
                // A null register field, as beside a server error, falls through to the errors.
                if(registerDataResponse.data() != null && registerDataResponse.data().register() != null)
                {
                    RegisterMutation.Register register = registerDataResponse.data().register();
                    // Only the id is taken from the register payload; any other fields of the
                    // result are not passed on.
                    return Observable.just(register.id());
                }else
                {
                    // Reached both when data is missing and when register is null, so a server
                    // error message takes priority over the fixed fallback in either case.
                    if(registerDataResponse.errors().size() > 0)
                    {
                        return Observable.error(new ApiException(registerDataResponse.errors().get(0).message()));
                    }else
                    {
                        return Observable.error(new ApiException("未知错误"));
                    }
                }
            }
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .unsubscribeOn(Schedulers.io());
    }

    /**
     * Emits the whole loginIn payload; unlike register, nothing is picked out of it.
     */
    @Override
    public Observable<LoginInMutation.LoginIn> login(Long phoneNumber, String password) {

        // Only phone and password are sent; no SMS code is involved in this login path.
        UserLoginInput input = UserLoginInput.builder().phone(phoneNumber)
                .password(password)
                .build();

        Observable<Response<LoginInMutation.Data>> observable = Rx2Apollo
                .from(ApolloClientUtil.getInstance()
                .apolloClient().mutate( new LoginInMutation(input)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        // A successful login yields exactly one LoginIn value, after which the stream completes.
        return observable.flatMap(new Function<Response<LoginInMutation.Data>, ObservableSource<LoginInMutation.LoginIn>>() {
            @Override
            public ObservableSource<LoginInMutation.LoginIn> apply(Response<LoginInMutation.Data> loginInDataResponse) throws Exception {

                // A null loginIn field, as beside a server error, falls through to the errors.
                if(loginInDataResponse.data() != null && loginInDataResponse.data().loginIn() != null)
                {
                    LoginInMutation.LoginIn login = loginInDataResponse.data().loginIn();
                    return Observable.just(login);
                }else
                {
                    // The first server error message, for example a rejected password, becomes the
                    // ApiException text shown to the caller.
                    if(loginInDataResponse.errors().size() > 0) {
                        return Observable.error(new ApiException(loginInDataResponse.errors().get(0).message()));
                    }else
                    {
                        return Observable.error(new ApiException("未知错误"));
                    }
                }
            }
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .unsubscribeOn(Schedulers.io());
    }

    /**
     * Sends a user id and device token and emits the bindDevice result from the server.
     */
    @Override
    public Observable<BindDevicesTokenMutation.BindDevice> bindDevicesToken(String userId, String token) {

        Observable<Response<BindDevicesTokenMutation.Data>> observable = Rx2Apollo
                .from(ApolloClientUtil.getInstance()
                        .apolloClient().mutate( new BindDevicesTokenMutation(userId, token)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        return observable.flatMap(new Function<Response<BindDevicesTokenMutation.Data>, ObservableSource<BindDevicesTokenMutation.BindDevice>>() {
            @Override
            public ObservableSource<BindDevicesTokenMutation.BindDevice> apply(Response<BindDevicesTokenMutation.Data> bindDevicesTokenDataResponse) throws Exception {
                // Two failure layers exist here: a missing data object uses the server errors,
                // while present data with a null bindDevice uses its own fixed message.
                if(bindDevicesTokenDataResponse.data() != null)
                {
                    BindDevicesTokenMutation.BindDevice bindDevice = bindDevicesTokenDataResponse.data().bindDevice();
                    // Unlike login and register, a null bindDevice does not fall through to the
                    // error list; it always produces the fixed data-error message.
                    if(bindDevice != null) {
                        return Observable.just(bindDevice);
                    }else {
                        return Observable.error(new ApiException("数据错误"));
                    }

                }else
                {
                    if(bindDevicesTokenDataResponse.errors().size() > 0) {
                        return Observable.error(new ApiException(bindDevicesTokenDataResponse.errors().get(0).message()));
                    }else
                    {
                        return Observable.error(new ApiException("未知错误"));
                    }
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io());
    }

    /**
     * Resets the password from phone, new password and SMS code. It emits the retrievePassword
     * result unchanged; a null one becomes an error.
     */
    @Override
    public Observable<ResetPasswordMutation.RetrievePassword> resetPassWord(Long phone, String password, Long smsCode) {

        // phone, password and smsCode fill the RetrievePasswordInput fields of the same names,
        // without checks here.
        RetrievePasswordInput input = RetrievePasswordInput.builder()
                .phone(phone)
                .password(password)
                .smsCode(smsCode)
                .build();

        Observable<Response<ResetPasswordMutation.Data>> observable = Rx2Apollo
                .from(ApolloClientUtil.getInstance()
                        .apolloClient().mutate( new ResetPasswordMutation(input)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        return observable.flatMap(new Function<Response<ResetPasswordMutation.Data>, ObservableSource<ResetPasswordMutation.RetrievePassword>>() {
            @Override
            public ObservableSource<ResetPasswordMutation.RetrievePassword> apply(Response<ResetPasswordMutation.Data> registerDataResponse) throws Exception {
                // A null retrievePassword field, as beside a server error, falls through to the errors.
                if(registerDataResponse.data() != null && registerDataResponse.data().retrievePassword() != null)
                {
                    ResetPasswordMutation.RetrievePassword retrievePassword = registerDataResponse.data().retrievePassword();
                    return Observable.just(retrievePassword);
                }else
                {
                    // Reached when data or retrievePassword is null; the first server error, if
                    // any, names the reason.
                    if(registerDataResponse.errors().size() > 0) {
                        return Observable.error(new ApiException(registerDataResponse.errors().get(0).message()));
                    }else
                    {
                        return Observable.error(new ApiException("未知错误"));
                    }
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io());
    }

    /**
     * Sends only the profile fields that are non-empty; TextUtils.isEmpty treats null and ""
     * alike, so either value leaves that field out of the mutation.
     */
    @Override
    public Observable<UpdateUserProfileMutation.UpdateUser> updateUserProfile(String userId,String name,String avatar) {
        UpdateUserProfileMutation updateUserProfile = null;
        // Both fields present: the mutation carries userId, avatar and name together.
        if(!TextUtils.isEmpty(name) && !TextUtils.isEmpty(avatar)) {
             updateUserProfile = UpdateUserProfileMutation
                    .builder()
                    .userId(userId)
                    .avatar(avatar)
                    .name(name)
                    .build();
        }else if(!TextUtils.isEmpty(name)) {
            // Example: name "abc" with avatar null skips the first test and lands here, building a
            // mutation with userId and name only.
            updateUserProfile = UpdateUserProfileMutation
                    .builder()
                    .userId(userId)
                    .name(name)
                    .build();
        }else if(!TextUtils.isEmpty(avatar)) {
            // Avatar only: the mutation carries userId and avatar, leaving name out.
            updateUserProfile = UpdateUserProfileMutation
                    .builder()
                    .userId(userId)
                    .avatar(avatar)
                    .build();
        }

        Observable<Response<UpdateUserProfileMutation.Data>> observable = Rx2Apollo
                .from(ApolloClientUtil.getInstance()
                        .apolloClient().mutate( updateUserProfile))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        return observable.flatMap(new Function<Response<UpdateUserProfileMutation.Data>, ObservableSource<UpdateUserProfileMutation.UpdateUser>>() {
            @Override
            public ObservableSource<UpdateUserProfileMutation.UpdateUser> apply(Response<UpdateUserProfileMutation.Data> updateUserProfileDataResponse) throws Exception {
                // Any response with a data object goes to the success path; only a missing data
                // object is turned into an error here.
                if(updateUserProfileDataResponse.data() != null)
                {
                    UpdateUserProfileMutation.UpdateUser updateUser = updateUserProfileDataResponse.data().updateUser();
                    return Observable.just(updateUser);
                }else
                {
                    // The server's first error message, if any, explains why no data came back.
                    if(updateUserProfileDataResponse.errors().size() > 0) {
                        return Observable.error(new ApiException(updateUserProfileDataResponse.errors().get(0).message()));
                    }else
                    {
                        return Observable.error(new ApiException("未知错误"));
                    }
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io());
    }

    /**
     * Reads one user's profile by id and emits the user object.
     */
    @Override
    public Observable<FetchUserProfileQuery.User> fetchUserProfile(String userId) {

        FetchUserProfileQuery fetchUserProfileQuery = FetchUserProfileQuery.builder()
                .userId(userId)
                .build();

        // NETWORK_FIRST asks the server first and uses Apollo's cached result only if that network
        // request fails.
        Observable<Response<FetchUserProfileQuery.Data>> observable = Rx2Apollo.from(ApolloClientUtil.getInstance()
                .apolloClient()
                .query(fetchUserProfileQuery)
                .responseFetcher(ApolloResponseFetchers.NETWORK_FIRST))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        return observable
                .flatMap(new Function<Response<FetchUserProfileQuery.Data>, ObservableSource<FetchUserProfileQuery.User>>() {
                    @Override
                    public ObservableSource<FetchUserProfileQuery.User> apply(Response<FetchUserProfileQuery.Data> fetchUserProfileDataResponse) throws Exception {
                        // Data may be present while user is null, for example when no user matches
                        // the id; that case is handled on its own.
                        if(fetchUserProfileDataResponse.data()!= null){
                            FetchUserProfileQuery.User user = fetchUserProfileDataResponse.data().user();
                            // A null user becomes the fixed data-error ApiException instead of a
                            // null emission, which RxJava 2 would reject.
                            if(user != null) {
                                return Observable.just(user);
                            }else {
                                return Observable.error(new ApiException("数据错误"));
                            }
                        }else {
                            // With no data at all, the first server error message is passed on,
                            // else the fixed fallback.
                            if(fetchUserProfileDataResponse.errors().size() > 0) {
                                return Observable.error(new ApiException(fetchUserProfileDataResponse.errors().get(0).message()));
                            }else {
                                return Observable.error(new ApiException("未知错误"));
                            }
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io());
    }

    /**
     * Emits one page of users matching queryStr; pageIndex, pageSize and queryStr go to the query
     * unchanged, with no range check or default applied here.
     */
    @Override
    public Observable<UsersQueryInputQuery.Users> getUserList(int pageIndex, int pageSize, String queryStr) {
        UsersQueryInputQuery usersQueryInputQuery = UsersQueryInputQuery.builder()
                .pageIndex(pageIndex)
                .pageSize(pageSize)
                .queryStr(queryStr).build();

        // As with the profile fetch, NETWORK_FIRST prefers fresh server results and falls back to
        // the cache only when the request fails.
        Observable<Response<UsersQueryInputQuery.Data>> observable = Rx2Apollo.from(ApolloClientUtil.getInstance()
                .apolloClient()
                .query(usersQueryInputQuery)
                .responseFetcher(ApolloResponseFetchers.NETWORK_FIRST))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        return observable
                .flatMap(new Function<Response<UsersQueryInputQuery.Data>, ObservableSource<UsersQueryInputQuery.Users>>() {
                    @Override
                    public ObservableSource<UsersQueryInputQuery.Users> apply(Response<UsersQueryInputQuery.Data> usersQueryInputQueryDataResponse) throws Exception {
                        // The users object is emitted as a whole, so paging fields it carries stay
                        // available to the caller.
                        if(usersQueryInputQueryDataResponse.data()!= null){
                            UsersQueryInputQuery.Users users = usersQueryInputQueryDataResponse.data().users();
                            // A null users inside present data is reported as the fixed data-error
                            // message rather than emitted.
                            if(users != null) {
                                return Observable.just(users);
                            }else {
                                return Observable.error(new ApiException("数据错误"));
                            }
                        }else {
                            // Missing data means the request failed on the server side; the first
                            // error text is used when present.
                            if(usersQueryInputQueryDataResponse.errors().size() > 0) {
                                return Observable.error(new ApiException(usersQueryInputQueryDataResponse.errors().get(0).message()));
                            }else {
                                return Observable.error(new ApiException("未知错误"));
                            }
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io());
    }

    /**
     * Fetches one page of transfers and emits the res object as a whole.
     */
    @Override
    public Observable<TransfersQuery.Res> getTransfers(final int pageIndex, int pageSize) {
        // pageIndex and pageSize go into the query as given; how pages are counted is decided by
        // the server.
        TransfersQuery query=TransfersQuery.builder()
                .pageIndex(pageIndex)
                .pageSize(pageSize)
                .build();
        Observable<Response<TransfersQuery.Data>> observable = Rx2Apollo.from(ApolloClientUtil.getInstance()
                .apolloClient()
                .query(query)
                .responseFetcher(ApolloResponseFetchers.NETWORK_FIRST))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        return observable.flatMap(new Function<Response<TransfersQuery.Data>, ObservableSource<TransfersQuery.Res>>() {
            @Override
            public ObservableSource<TransfersQuery.Res> apply(Response<TransfersQuery.Data> data) throws Exception {
                // Present data with a null res becomes the fixed data-error ApiException.
                if(data.data()!=null){
                    TransfersQuery.Res res=data.data().res();
                    if(res!=null){
                        return Observable.just(res);
                    }else{
                        return Observable.error(new ApiException("数据错误"));
                    }
                }
                else {
                    // With no data, the first server error message wins over the fixed fallback.
                    if(data.errors().size()>0){
                        return Observable.error(new ApiException(data.errors().get(0).message()));
                    }else{
                        return Observable.error(new ApiException("未知错误"));
                    }

                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io());
    }
}
