/*
 * Holds shop home data: banner entries of type PublicIntent and a list of Cateres categories, each
 * with an id and a cate_name as in the sample above.
 */
package com.syravan.module.model;

import java.util.List;

public class ShopIndexBean {

    /**
     * banner : [{"url":"","jumptype":"1"}]
     * cateres : [{"cate_name":"盲盒","id":1},{"cate_name":"集邮","id":2},{"cate_name":"收藏","id":3}]
     */

    private List<PublicIntent> banner;
    private List<Cateres> cateres;

    public List<PublicIntent> getBanner() {
        return banner;
    }

    public List<Cateres> getCateres() {
        return cateres;
    }

    public void setBanner(List<PublicIntent> banner) {
        this.banner = banner;
    }

    public void setCateres(List<Cateres> cateres) {
        this.cateres = cateres;
    }

    /**
     * Uses public fields with no accessors, unlike the private fields of the outer class.
     */
    public static class Cateres {
        /**
         * cate_name : 盲盒
         * id : 1
         */

        public int id;
        public String cate_name;
    }
}
