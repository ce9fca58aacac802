/*
 * Use case for a combined search. It holds a set of string filters plus paging, and
 * buildUseCaseObservable passes all of them, in a fixed order, to RestRepository.searchAll. Every
 * filter except type arrives through the constructor and also has a setter, so one instance can be
 * pointed at other filters or pages before the observable is built again. No field is checked or
 * parsed here; null or empty strings reach the repository as given.
 */
package com.fernandocejas.android10.sample.domain.interactor;

import com.fernandocejas.android10.sample.domain.executor.PostExecutionThread;
import com.fernandocejas.android10.sample.domain.executor.ThreadExecutor;
import com.fernandocejas.android10.sample.domain.repository.RestRepository;

import javax.inject.Inject;

import rx.Observable;

/**
 * 综合搜索
 */
public class SearchAllCase extends UseCase {

    // 不由构造方法设置，需通过 setType 指定
    private String type;
    /**
     * Filter values are opaque strings in this class, with no validation or defaults applied.
     */
    private String itemType;
    private String sex;
    private String condition;
    private String liveClass;
    private String tag;
    private String sellType;
    private String isCompany;
    private String itemChannel;
    private final RestRepository restRepository;

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public String getLiveClass() {
        return liveClass;
    }

    public void setLiveClass(String liveClass) {
        this.liveClass = liveClass;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    /**
     * isCompany has a setter but no getter; it is still read by buildUseCaseObservable.
     */
    public void setIsCompany(String isCompany) {
        this.isCompany = isCompany;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public String getSellType() {
        return sellType;
    }

    public void setSellType(String sellType) {
        this.sellType = sellType;
    }

    public String getItemChannel() {
        return itemChannel;
    }

    public void setItemChannel(String itemChannel) {
        this.itemChannel = itemChannel;
    }

    /**
     * Paging fields are declared apart from the filters but are handled the same way: they are
     * passed unchecked to searchAll.
     */
    private int pageSize;
    private int pageNumber;

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }


    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
    /**
     * The String parameters follow searchAll's argument order after type. Swapping two of the
     * eight still compiles and silently sends a filter under the wrong name.
     */
    @Inject
    public SearchAllCase(String isCompany, String sex, String condition,String liveClass,String tag,String itemType,String itemChannel,String sellType, int pageSize, int pageNumber, RestRepository restRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.itemType = itemType;
        this.sex = sex;
        this.condition = condition;
        this.liveClass = liveClass;
        this.tag = tag;
        this.sellType = sellType;
        this.isCompany = isCompany;
        this.itemChannel = itemChannel;
        this.restRepository = restRepository;
        this.pageSize = pageSize;
        this.pageNumber = pageNumber;
    }

    /**
     * Every field is read at call time; if setType was never called, type goes to searchAll as
     * null.
     */
    @Override
    public Observable buildUseCaseObservable() {
        return this.restRepository.searchAll(type,isCompany,sex,condition,liveClass,tag,itemType,itemChannel,sellType, pageSize, pageNumber);
    }
}
