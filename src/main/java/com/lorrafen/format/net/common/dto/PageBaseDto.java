/*
 * Base for paged requests. pageIndex defaults to 0 and pageSize to 20, and values are stored
 * without range checks.
 */
package com.lorrafen.format.net.common.dto;

import com.lorrafen.format.net.BaseDto;

public class PageBaseDto extends BaseDto {
    private int pageIndex;
    private int pageSize = 20;

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    /**
     * Returns this so calls chain, e.g. setPageIndex(2).setPageSize(10).
     */
    public PageBaseDto setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
        return this;
    }

    public PageBaseDto setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }
}
