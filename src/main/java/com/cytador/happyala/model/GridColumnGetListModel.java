/*
 * Holds a code, a message and a two-level tree: a list of entries, each with a name, an int id and
 * its own list of children. A child has a name and an int id but no further children. Walking the
 * tree takes two nested loops, each guarded against a null list.
 */
package com.cytador.happyala.model;

import java.util.List;

public class GridColumnGetListModel {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String name;
        /**
         * Null until set, so an entry with no children can show up as either null or an empty
         * list, depending on how it was filled.
         */
        private List<ChildrenBean> children;
        /**
         * Primitive int, so a missing id reads 0 rather than null.
         */
        private int id;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public static class ChildrenBean {

            private String name;
            private int id;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }
        }
    }
}
