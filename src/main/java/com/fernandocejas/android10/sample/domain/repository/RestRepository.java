/*
 * Declares a login, searches and lookups, each taking only String or int arguments and returning
 * an RxJava Observable of RestObject, so callers receive results by subscribing rather than as a
 * direct return value.
 */
package com.fernandocejas.android10.sample.domain.repository;

import com.fernandocejas.android10.sample.domain.RestObject;

import rx.Observable;

public interface RestRepository {
    Observable<RestObject> login(String username, String password);
    /**
     * Every filter here is a String, including count, from and to; only the paging values page and
     * pageSize are ints.
     */
    Observable<RestObject> searchAll(String type, String tag, String category, String author, String media, String sort, String from, String to, String count, int page, int pageSize);
    Observable<RestObject> searchItems(String type, String filter, String count, String from, int page, int pageSize);
    Observable<RestObject> getUserInfo(String userId);
    Observable<RestObject> getAccountInfo(String accountId);
	Observable<RestObject> getAccountDetailOfUser(String entity, int page, int pageSize);
	Observable<RestObject> getEntityComments(String entityId, int page, int pageSize);
	/**
	 * Unlike getEntityComments, this variant also takes a comment id, a comment type and an image
	 * id.
	 */
	Observable<RestObject> getEntityComments2(String entityId, String cmntId, String cmntType, String imgId,  int page, int pageSize);
	Observable<RestObject> getUserComments(String user, int page, int pageSize);
	Observable<RestObject> getUserComments2(String entityId, int page, int pageSize);
	Observable<RestObject> getAllItemsOfUser(String userId, int page, int pageSize);
	Observable<RestObject> getDetailsOfIncome(String account, int page, int pageSize);
	Observable<RestObject> getInfoOfOrderAsSeller(String sellerId, String orderId, String buyer, int page, int pageSize);
	Observable<RestObject> getUserTypeTags(String userId);
	Observable<RestObject> getVideosByTag(String tag, String insStr, String userId, int page, int pageSize);
	/**
	 * Takes only paging values, so no user or filter narrows the search.
	 */
	Observable<RestObject> searchUserForRepresent(int page, int pageSize);
	Observable<RestObject> searchItemsForRep(int page, int pageSize);
}
