package com.mivaren.collpay.models;

/**
 * Paging and sorting of a list request. The field names are the JSON keys.
 */
public class PageSettings {
    private int PageIndex;
    private int PageSize;
    private String SortBy;
    private String SortDirection;

    public void setPageIndex(int pageIndex) {
        PageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }

    public void setSortBy(String sortBy) {
        SortBy = sortBy;
    }

    public void setSortDirection(String sortDirection) {
        SortDirection = sortDirection;
    }
}
