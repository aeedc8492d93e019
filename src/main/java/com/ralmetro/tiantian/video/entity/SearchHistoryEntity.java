/*
 * Holds one saved search keyword as a greenDAO row in the search history table, with an
 * auto-increment key that stays null until the row is inserted.
 */
package com.ralmetro.tiantian.video.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 本地搜索记录
 */
@Entity
public class SearchHistoryEntity {
    @Id(autoincrement = true)
    private Long id;
    private String keyword;

    /**
     * Builds a row that is not yet stored: the null id is left unbound on insert, so the database
     * assigns the next key.
     */
    public SearchHistoryEntity(String keyword) {
        this.keyword = keyword;
    }

    public SearchHistoryEntity(Long id, String keyword) {
        this.id = id;
        this.keyword = keyword;
    }

    public SearchHistoryEntity() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getKeyword() {
        return this.keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
