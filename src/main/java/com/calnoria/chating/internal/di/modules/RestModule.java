/*
 * Builds per-activity, name-qualified UseCase objects for login and for the comment, video,
 * account, income, search and tag queries. Each provider method combines a RestRepository, a
 * ThreadExecutor and a PostExecutionThread from the injector with fixed literal arguments. Only
 * the login provider reads the params map, which the constructor chosen when the module is created
 * fills, so credentials reach the login use case only through the two-string constructor.
 */
package com.calnoria.chating.internal.di.modules;

import com.fernandocejas.android10.sample.domain.executor.PostExecutionThread;
import com.fernandocejas.android10.sample.domain.executor.ThreadExecutor;
import com.fernandocejas.android10.sample.domain.interactor.GetAccountDetailOfUserCase;
import com.fernandocejas.android10.sample.domain.interactor.GetAccountInfoCase;
import com.fernandocejas.android10.sample.domain.interactor.GetDetailsOfIncomeCase;
import com.fernandocejas.android10.sample.domain.interactor.GetEntityCommentsCase;
import com.fernandocejas.android10.sample.domain.interactor.GetEntityCommentsCase2;
import com.fernandocejas.android10.sample.domain.interactor.GetUserCommentsCase;
import com.fernandocejas.android10.sample.domain.interactor.GetUserCommentsCase2;
import com.fernandocejas.android10.sample.domain.interactor.GetUserRegInfoCase;
import com.fernandocejas.android10.sample.domain.interactor.GetUserTypeTagsCase;
import com.fernandocejas.android10.sample.domain.interactor.GetVideosByTag;
import com.fernandocejas.android10.sample.domain.interactor.LoginCase;
import com.fernandocejas.android10.sample.domain.interactor.SearchAllCase;
import com.fernandocejas.android10.sample.domain.interactor.SearchItemsCase;
import com.fernandocejas.android10.sample.domain.interactor.SearchItemsForRepCase;
import com.fernandocejas.android10.sample.domain.interactor.SearchRepUsersCase;
import com.fernandocejas.android10.sample.domain.interactor.UseCase;
import com.fernandocejas.android10.sample.domain.repository.RestRepository;
import com.calnoria.chating.internal.di.PerActivity;

import dagger.Provides;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Named;

@dagger.Module
public class RestModule {

    /**
     * Raw map written only by the constructors: account and password as the given strings, or
     * pageNumber as an Integer boxed from the int.
     */
    private Map params = new HashMap();

    /**
     * Leaves params empty; a login use case built from this module then gets no stored
     * credentials.
     */
    public RestModule(){

    }

    /**
     * Stores both values for provideLoginUseCase; a null argument is kept as a null value, since
     * HashMap accepts nulls.
     */
    public RestModule(String account, String password){
        params.put("account", account);
        params.put("password", password);
    }

    /**
     * Records only pageNumber, so account and password stay absent.
     */
    public RestModule(int page){
        params.put("pageNumber", page);
    }

    /**
     * The login provider is the one binding here whose result depends on which constructor built
     * the module.
     */
    @PerActivity @Provides @Named("login")
    UseCase provideLoginUseCase(RestRepository restRepository,
                                ThreadExecutor threadExecutor,
                                PostExecutionThread postExecutionThread) {
        // Appending an empty string converts each stored value to a String; an absent key yields
        // null, which becomes the text null, so new RestModule(3) produces a LoginCase with null
        // as both account and password text.
        return new LoginCase(params.get("account")+"",
                params.get("password")+"", restRepository, threadExecutor, postExecutionThread);
    }

    @PerActivity @Provides @Named("getUserRegInfo")
    UseCase provideGetUserRegInfoUseCase(RestRepository restRepository,
                                     ThreadExecutor threadExecutor,
                                     PostExecutionThread postExecutionThread) {
        // Takes one leading string plus the three dependencies; nothing from params reaches this
        // use case.
        return new GetUserRegInfoCase("", restRepository, threadExecutor, postExecutionThread);
    }
    @PerActivity @Provides @Named("getAccountInfo")
    UseCase provideGetAccountInfoUseCase(RestRepository restRepository,
                                         ThreadExecutor threadExecutor,
                                         PostExecutionThread postExecutionThread) {
        // Same argument shape as getUserRegInfo, with a different use-case class.
        return new GetAccountInfoCase("", restRepository, threadExecutor, postExecutionThread);
    }

    @PerActivity @Provides @Named("getEntityComments")
    UseCase provideGetEntityCommentsUseCase(RestRepository restRepository,
                                            ThreadExecutor threadExecutor,
                                            PostExecutionThread postExecutionThread) {
        return new GetEntityCommentsCase("", 10, 1,
                restRepository, threadExecutor, postExecutionThread);
    }
    @PerActivity @Provides @Named("getEntityComments2")
    UseCase provideGetEntityCommentsUseCase2(RestRepository restRepository,
                                            ThreadExecutor threadExecutor,
                                            PostExecutionThread postExecutionThread) {
        // Unlike getEntityComments, passes three strings before the numbers, 20 instead of 10, and
        // one further string after them.
        return new GetEntityCommentsCase2("", "", "0", 20, 1,
                "", restRepository, threadExecutor, postExecutionThread);
    }
    @PerActivity @Provides @Named("getUserComments")
    UseCase provideGetUserCommentsUseCase(RestRepository restRepository,
                                          ThreadExecutor threadExecutor,
                                          PostExecutionThread postExecutionThread) {
        return new GetUserCommentsCase("", 10, 1,
                restRepository, threadExecutor, postExecutionThread);
    }
    @PerActivity @Provides @Named("getUserComments2")
    UseCase provideGetUserCommentsUseCase2(RestRepository restRepository,
                                          ThreadExecutor threadExecutor,
                                          PostExecutionThread postExecutionThread) {
        // Takes exactly the arguments of getUserComments; only the use-case class differs, so the
        // two names yield different objects.
        return new GetUserCommentsCase2("", 10, 1,
                restRepository, threadExecutor, postExecutionThread);
    }
    @PerActivity @Provides @Named("getVideosByTag")
    UseCase provideGetVideosByTagUseCase(RestRepository restRepository,
                                         ThreadExecutor threadExecutor,
                                         PostExecutionThread postExecutionThread) {
        return new GetVideosByTag("", "", "", 10, 1,
                restRepository, threadExecutor, postExecutionThread);
    }
    @PerActivity @Provides @Named("getAccountDetailOfUser")
    UseCase provideGetAccountDetailOfUserCase(RestRepository restRepository,
                                                ThreadExecutor threadExecutor,
                                                PostExecutionThread postExecutionThread) {
        // Shares the string, 10, 1 pattern with getEntityComments, getUserComments,
        // getUserComments2 and getDetailsOfIncome.
        return new GetAccountDetailOfUserCase("", 10, 1,
                restRepository, threadExecutor, postExecutionThread);
    }

    @PerActivity @Provides @Named("getDetailsOfIncome")
    UseCase provideGetDetailsOfIncomeUseCase(RestRepository restRepository,
                                              ThreadExecutor threadExecutor,
                                              PostExecutionThread postExecutionThread) {
        // Declared with the same literal arguments as getAccountDetailOfUser.
        return new GetDetailsOfIncomeCase("", 10, 1,
                restRepository, threadExecutor, postExecutionThread);
    }
    @PerActivity @Provides @Named("getSearchItems")
    UseCase provideGetSearchItemsUseCase(RestRepository restRepository,
                                         ThreadExecutor threadExecutor,
                                         PostExecutionThread postExecutionThread) {
        // The four leading arguments are null rather than empty strings.
        return new SearchItemsCase(null,null,null,null,
                10, 1, restRepository, threadExecutor, postExecutionThread);
    }
    @PerActivity @Provides @Named("getSearchAll")
    UseCase provideGetSearchAllUseCase(RestRepository restRepository,
                                         ThreadExecutor threadExecutor,
                                         PostExecutionThread postExecutionThread) {
        // Passes eight nulls before 10 and 1, twice the count given to SearchItemsCase.
        return new SearchAllCase(null,null,null,null,
                null,null,null,null,
                10, 1, restRepository, threadExecutor, postExecutionThread);
    }
    @PerActivity @Provides @Named("searchRepUsers")
    UseCase provideSearchRepUsersCase(RestRepository restRepository,
                                 ThreadExecutor threadExecutor,
                                 PostExecutionThread postExecutionThread) {
        // No leading values at all: only the two numbers and the dependencies, as with
        // searchItemsForRep.
        return new SearchRepUsersCase(
                10, 1, restRepository, threadExecutor, postExecutionThread);
    }
    @PerActivity @Provides @Named("searchItemsForRep")
    UseCase provideSearchItemsForRepCase(RestRepository restRepository,
                                      ThreadExecutor threadExecutor,
                                      PostExecutionThread postExecutionThread) {
        return new SearchItemsForRepCase(
                10, 1, restRepository, threadExecutor, postExecutionThread);
    }
    @PerActivity @Provides @Named("getUserTypeTags")
    UseCase provideGetUserTypeTagsCase(RestRepository restRepository,
                                      ThreadExecutor threadExecutor,
                                      PostExecutionThread postExecutionThread) {
        // One leading string and no numbers, like getUserRegInfo and getAccountInfo.
        return new GetUserTypeTagsCase(
                "", restRepository, threadExecutor, postExecutionThread);
    }
    @PerActivity @Provides @Named("getOrderInfoAsSeller")
    UseCase provideGetOrderInfoAsSellerUseCase(RestRepository restRepository,
                                     ThreadExecutor threadExecutor,
                                     PostExecutionThread postExecutionThread) {
        return null;
    }


}
