/*
 * Holds the e-book detail payload as getter/setter beans that implement Serializable. BookBean
 * carries display, pricing, coupon, purchase and file fields, and CatalogBean carries the table of
 * contents as ListBean trees. ListBean nests itself through child, so a chapter holds its sections
 * as the same type. Because every nested type is Serializable, the whole graph can go through Java
 * serialization as one value. A new field whose type is not Serializable would make that throw
 * NotSerializableException. No serialVersionUID is declared, so adding or removing fields changes
 * the computed id and makes older serialized copies unreadable.
 */
package com.jz.jzkjapp.model;

import java.io.Serializable;
import java.util.List;

/**
 * 电子书详情：书籍信息和目录。
 */
public class EbookDetailBean implements Serializable {
    /**
     * Neither part has a default, so getBook and getCatalog return null until set.
     */
    private BookBean book;
    private CatalogBean catalog;

    /**
     * 电子书信息：封面、作者、导读、价格与优惠券、购买与试读状态、阅读进度（0..1 的字符串）、书籍文件（试读版/全本的加密包，book_secert 为解密密钥）。
     */
    public static class BookBean implements Serializable {
        /**
         * These display strings start empty, so their getters return "" unless a null is set
         * explicitly; tags and the file strings further down have no default and start null.
         */
        private String product_id = "";
        private String name = "";
        private String author = "";
        private String cover = "";
        private String guide = "";
        private String read_count = "";
        private String module_name = "";
        private String app_share_link = "";
        private List<String> tags;
        /**
         * Defaults to "0" rather than empty, so an unset price still reads as a zero amount.
         */
        private String price = "0";
        /**
         * is_buy and is_try_reading are primitives, so absent values read as 0, not null.
         */
        private int is_buy;
        private int is_try_reading;
        /**
         * Kept as a string holding a value in 0..1, so callers parse it themselves; with no
         * default it is null until set.
         */
        private String learn_progress;
        /**
         * ticket_id defaults to 0 when no coupon data is set. ticket_price is a double defaulting
         * to 0.0, unlike price, which is a string.
         */
        private int ticket_id;
        private double ticket_price;
        private int ticket_exchange;
        private String ticket_exchange_text;
        private int is_vip_ticket;
        /**
         * Null until set; each PayTool wraps a single int code.
         */
        private List<PayTool> pay_tool_list;
        /**
         * Both sources start null and sit side by side; the bean does not pick between the
         * try-reading file and the full file.
         */
        private String try_reading_book_src;
        private String all_book_encrypt_src;
        private String book_secert;
        private String file_name;

        public String getProduct_id() {
            return product_id;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getGuide() {
            return guide;
        }

        public void setGuide(String guide) {
            this.guide = guide;
        }

        public String getRead_count() {
            return read_count;
        }

        public void setRead_count(String read_count) {
            this.read_count = read_count;
        }

        public String getModule_name() {
            return module_name;
        }

        public void setModule_name(String module_name) {
            this.module_name = module_name;
        }

        public String getApp_share_link() {
            return app_share_link;
        }

        public void setApp_share_link(String app_share_link) {
            this.app_share_link = app_share_link;
        }

        public List<String> getTags() {
            return tags;
        }

        public void setTags(List<String> tags) {
            this.tags = tags;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getIs_buy() {
            return is_buy;
        }

        public void setIs_buy(int is_buy) {
            this.is_buy = is_buy;
        }

        public int getIs_try_reading() {
            return is_try_reading;
        }

        public void setIs_try_reading(int is_try_reading) {
            this.is_try_reading = is_try_reading;
        }

        public String getLearn_progress() {
            return learn_progress;
        }

        public void setLearn_progress(String learn_progress) {
            this.learn_progress = learn_progress;
        }

        public int getTicket_id() {
            return ticket_id;
        }

        public void setTicket_id(int ticket_id) {
            this.ticket_id = ticket_id;
        }

        public double getTicket_price() {
            return ticket_price;
        }

        public void setTicket_price(double ticket_price) {
            this.ticket_price = ticket_price;
        }

        public int getTicket_exchange() {
            return ticket_exchange;
        }

        public void setTicket_exchange(int ticket_exchange) {
            this.ticket_exchange = ticket_exchange;
        }

        public String getTicket_exchange_text() {
            return ticket_exchange_text;
        }

        public void setTicket_exchange_text(String ticket_exchange_text) {
            this.ticket_exchange_text = ticket_exchange_text;
        }

        public int getIs_vip_ticket() {
            return is_vip_ticket;
        }

        public void setIs_vip_ticket(int is_vip_ticket) {
            this.is_vip_ticket = is_vip_ticket;
        }

        public List<PayTool> getPay_tool_list() {
            return pay_tool_list;
        }

        public void setPay_tool_list(List<PayTool> pay_tool_list) {
            this.pay_tool_list = pay_tool_list;
        }

        public String getTry_reading_book_src() {
            return try_reading_book_src;
        }

        public void setTry_reading_book_src(String try_reading_book_src) {
            this.try_reading_book_src = try_reading_book_src;
        }

        public String getAll_book_encrypt_src() {
            return all_book_encrypt_src;
        }

        public void setAll_book_encrypt_src(String all_book_encrypt_src) {
            this.all_book_encrypt_src = all_book_encrypt_src;
        }

        public String getBook_secert() {
            return book_secert;
        }

        public void setBook_secert(String book_secert) {
            this.book_secert = book_secert;
        }

        public String getFile_name() {
            return file_name;
        }

        public void setFile_name(String file_name) {
            this.file_name = file_name;
        }
    }

    /**
     * 可用的支付方式，pay_tool 为 3 时支付后返券。
     */
    public static class PayTool implements Serializable {
        /**
         * An absent value reads as 0, not 3, so a default PayTool implies no coupon return.
         */
        private int pay_tool;

        public int getPay_tool() {
            return pay_tool;
        }

        public void setPay_tool(int pay_tool) {
            this.pay_tool = pay_tool;
        }
    }

    /**
     * 目录：list 为分级目录（章下有节 child），all_list 为展开后的全部章节。
     */
    public static class CatalogBean implements Serializable {
        /**
         * The two lists are set separately, and setting one leaves the other unchanged.
         */
        private List<ListBean> list;
        private List<ListBean> all_list;

        /**
         * 一章（或一节）：path 为在书中的位置；is_can_reading 为 1 可读，is_try_reading 为 1 可试读；isEditable 为本地的展开状态。
         */
        public static class ListBean implements Serializable {
            /**
             * Ids, names and path start empty. child has no default, so a leaf chapter can return
             * null from getChild rather than an empty list.
             */
            private String chapter_id = "";
            private String chapter_name = "";
            private String path = "";
            private int is_can_reading;
            private int is_try_reading;
            private List<ListBean> child;
            /**
             * Defaults to false and is set only on the client, never from the payload.
             */
            private boolean isEditable;

            public String getChapter_id() {
                return chapter_id;
            }

            public void setChapter_id(String chapter_id) {
                this.chapter_id = chapter_id;
            }

            public String getChapter_name() {
                return chapter_name;
            }

            public void setChapter_name(String chapter_name) {
                this.chapter_name = chapter_name;
            }

            public String getPath() {
                return path;
            }

            public void setPath(String path) {
                this.path = path;
            }

            public int getIs_can_reading() {
                return is_can_reading;
            }

            public void setIs_can_reading(int is_can_reading) {
                this.is_can_reading = is_can_reading;
            }

            public int getIs_try_reading() {
                return is_try_reading;
            }

            public void setIs_try_reading(int is_try_reading) {
                this.is_try_reading = is_try_reading;
            }

            public List<ListBean> getChild() {
                return child;
            }

            public void setChild(List<ListBean> child) {
                this.child = child;
            }

            public boolean isEditable() {
                return isEditable;
            }

            /**
             * The setter parameter shares the field's name, so the this qualifier is needed to
             * assign the field.
             */
            public void setEditable(boolean isEditable) {
                this.isEditable = isEditable;
            }
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public List<ListBean> getAll_list() {
            return all_list;
        }

        public void setAll_list(List<ListBean> all_list) {
            this.all_list = all_list;
        }
    }

    public BookBean getBook() {
        return book;
    }

    public void setBook(BookBean book) {
        this.book = book;
    }

    public CatalogBean getCatalog() {
        return catalog;
    }

    public void setCatalog(CatalogBean catalog) {
        this.catalog = catalog;
    }
}
