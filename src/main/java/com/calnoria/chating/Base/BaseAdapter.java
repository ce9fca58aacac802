/*
 * Base RecyclerView adapter for paged lists: it holds the list of T together with paging state
 * (total pages, current page, loading flag) that subclasses and callers read and update. A null
 * entry marks a placeholder row: addFoodView appends one, and getItemViewType maps null to
 * ViewType_Empty and every other item to the default type. Each method that changes the list sends
 * the matching notify call, so the RecyclerView animates only the affected range.
 */
package com.calnoria.chating.Base;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 懒加载的adapter的父类
 * 数据抽取到父类里面进行维护
 */

public abstract class BaseAdapter<T> extends RecyclerView.Adapter {

  /**
   * Set to 0 by reset and -1 by setEmptyData.
   */
  public int mTotalPage;//总页数

  public int mPageIndex;//当前在哪一页

  public boolean mIsLoading;//是否正在加载

  public static final int PAGE_SIZE = 20;//每页的显示条目的个数

  public int FIRST_PAGE_NO = 1;//起始页
  /**
   * Type for real items, equal to the default value from super.getItemViewType.
   */
  protected final int ViewType_Defalt = 0x00;

  protected final int ViewType_Empty = 0x01;

  public interface BaseItemClickListener {

    void itemClickListener(String cKey, int pisition);
  }

  protected BaseItemClickListener baseListener;
  protected List<T> mDataList;

  /**
   * Returns to the first page, index 1, with no load in progress.
   */
  public void reset() {
    FIRST_PAGE_NO = 1;
    mTotalPage = 0;
    mPageIndex = 1;
    mIsLoading = false;
  }

  public void addFoodView() {
    if (mDataList == null) {
      mDataList = new ArrayList<T>();
    }
    // The null acts as the footer row and is rendered as ViewType_Empty.
    mDataList.add(null);
    notifyItemInserted(mDataList.size() - 1);
  }

  public void setEmptyData() {
    removeAll();
    mTotalPage = -1;
    // Steps back past the page that came back empty, e.g. from 3 to 2; it never goes below
    // FIRST_PAGE_NO.
    if (mPageIndex > FIRST_PAGE_NO) {
      mPageIndex--;
    }
  }

  public boolean isFirstPage() {
    return mPageIndex == FIRST_PAGE_NO;
  }

  @Override public int getItemCount() {
    return mDataList == null ? 0 : mDataList.size();
  }

  @Override public int getItemViewType(int position) {
    // Assumes mDataList is non-null, which holds whenever getItemCount reported items.
    if (mDataList.get(position) == null) {
      return ViewType_Empty;
    } else {
      return super.getItemViewType(position);
    }
  }

  public void setData(List<T> data) {
    if (mDataList != null && mDataList != data) {
      // The old list is cleared before being replaced. Passing the list already held keeps its
      // contents.
      mDataList.clear();
    }
    mDataList = data;
    notifyDataSetChanged();
  }



  public void addAll(List<T> data, int index) {
    if (data == null || data.size() == 0) return;
    if (mDataList != null) {
      mDataList.addAll(index, data);
      notifyItemRangeInserted(index, data.size());
    } else {
      // With no list yet, the caller's list is adopted directly, so later changes affect both.
      mDataList = data;
      notifyDataSetChanged();
    }
  }

  public void addAll(List<T> data) {
    if (data == null || data.size() == 0) return;
    if (mDataList != null) {
      int startFrom = mDataList.size();
      mDataList.addAll(startFrom, data);
      notifyItemRangeInserted(startFrom, data.size());
    } else {
      mDataList = data;
      notifyDataSetChanged();
    }
  }

  public void removeAll() {
    if (mDataList != null) {
      int mDataSize = mDataList.size();
      mDataList.clear();
      notifyItemRangeRemoved(0, mDataSize);
    }
  }

  public List<T> getData() {
    return mDataList;
  }

  public void addData(T t) {
    addData(t, mDataList == null ? 0 : mDataList.size());
  }

  public void addData(T t, int index) {
    if (mDataList == null) {
      mDataList = new ArrayList<T>();
    }
    mDataList.add(index, t);
    notifyItemInserted(index);
  }

  public void delData(int index) {
    mDataList.remove(index);
    // If a null placeholder is left at the front after the removal, e.g. [a, null] becomes [null],
    // the whole list is cleared.
    if (mDataList.size() > 0 && mDataList.get(0) == null) {
      mDataList.clear();
      notifyDataSetChanged();
    } else {
      notifyItemRemoved(index);
    }
  }

  /**
   * Empty hook for subclasses.
   */
  public void playNext() {

  }

  public void setItemClickListener(BaseItemClickListener baseListener) {
    this.baseListener = baseListener;
  }
}
