/*
 * Stand-in for the maker's u1city module library (not served): a goods category of the old
 * category menu ("oneTypes" of the answer): its id, name, goods count and its sub-categories.
 */
package com.u1city.module.model;

import java.io.Serializable;
import java.util.ArrayList;

public class GoodsTypeModel implements Serializable {

    private String id;
    private String name;
    private int total;
    private ArrayList<SubGoodsTypeModel> subGoodsTypes = new ArrayList<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public ArrayList<SubGoodsTypeModel> getSubGoodsTypes() {
        return subGoodsTypes;
    }

    public void setSubGoodsTypes(ArrayList<SubGoodsTypeModel> subGoodsTypes) {
        this.subGoodsTypes = subGoodsTypes == null ? new ArrayList<SubGoodsTypeModel>() : subGoodsTypes;
    }

    /** A sub-category: its id and name. */
    public static class SubGoodsTypeModel implements Serializable {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
