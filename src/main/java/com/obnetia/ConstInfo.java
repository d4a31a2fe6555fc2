/*
 * Holds the fixed product catalogue as a null-terminated array of items, with two linear lookups
 * over it, one by code and one by ID. Callers resolve a product ID to its name, description and
 * amount before building a payment request.
 */
package com.obnetia;

public class ConstInfo {
    /**
     * Each entry links a store code to a display name, a description, an amount that
     * NativeInterface.buyItem sends as the price, and a short numeric-string ID.
     */
    public static class Item {
        public String code;//物品code
        public String name;//物品名称
        public int amount;
        public String ID;
        public String des;//描述

        /**
         * The parameter order is code, name, description, amount, id, which differs from the field
         * order. The table below depends on this order.
         */
        public Item(String code, String name,String des, int amount, String id) {
            super();
            this.code = code;
            this.name = name;
            this.amount = amount;

            ID = id;

            this.des = des;
        }

        /**
         * Walks the array up to the null sentinel and returns the first entry whose code equals
         * strCode exactly, or null when none matches. A null strCode throws NullPointerException
         * from compareTo, since the first entry is non-null.
         */
        public static Item getItembyCode(String strCode)
        {
            int index = 0;
            if(items != null)
            {
                while(items[index] != null)
                {
                    if(strCode.compareTo(items[index].code) == 0)
                        return  items[index];
                    index = index+1;
                }
            }

            return null;
        }

        /**
         * Same walk, matching on ID. For example, "7" returns the seventh entry, while "25"
         * returns null because IDs 25 to 29 and 34 are absent.
         */
        public static Item getItembyid(String strID)
        {
            int index = 0;
            if(items != null)
            {
                while(items[index] != null)
                {
                    if(strID.compareTo(items[index].ID) == 0)
                        return  items[index];
                    index = index+1;
                }
            }

            return null;
        }


        /**
         * Both lookups rely on the trailing null as the end marker. Without it, a failed lookup
         * would index past the end and throw ArrayIndexOutOfBoundsException. Codes and IDs are
         * each unique, but IDs are not contiguous.
         */
        public static final Item[] items = {
                new Item("com.martian.wac2.item1", "一把金币", "10个金币", 6, "1"),
                new Item("com.martian.wac2.item2", "一袋金币", "40个金币", 18, "2"),
                new Item("com.martian.wac2.item3", "一盒金币", "75个金币", 30, "3"),
                new Item("com.martian.wac2.item4", "一桶金币", "175个金币", 68, "4"),
                new Item("com.martian.wac2.item5", "一箱金币", "350个金币", 128, "5"),
                new Item("com.martian.wac2.item6", "一大堆金币", "975个金币", 328, "6"),
                new Item("com.martian.wac2.item7", "70能量", "70能量", 6, "7"),
                new Item("com.martian.wac2.item8", "150能量", "150能量", 18, "8"),
                new Item("com.martian.wac2.item9", "450能量", "450能量", 30, "9"),
                new Item("com.martian.wac2.item10", "1060能量", "1060能量", 68, "10"),
                new Item("com.martian.wac2.item11", "2100能量", "2100能量", 128, "11"),
                new Item("com.martian.wac2.item12", "5770能量", "5770能量", 328, "12"),
                new Item("com.martian.wac2.item13", "迎新豪礼", "迎新豪礼", 1, "13"),
                new Item("com.martian.wac2.item14", "畅爽首充", "畅爽首充", 3, "14"),
                new Item("com.martian.wac2.item15", "新手补给袋", "新手补给袋", 9, "15"),
                new Item("com.martian.wac2.item16", "实惠补给盒", "实惠补给盒", 12, "16"),
                new Item("com.martian.wac2.item17", "畅玩补给包", "畅玩补给包", 24, "17"),
                new Item("com.martian.wac2.item18", "劲爽补给包", "劲爽补给包", 48, "18"),
                new Item("com.martian.wac2.item19", "超级补给箱", "超级补给箱", 68, "19"),
                new Item("com.martian.wac2.item20", "至尊补给箱", "至尊补给箱", 128, "20"),
                new Item("com.martian.wac2.item21", "入门补给包", "入门补给包", 6, "21"),
                new Item("com.martian.wac2.item22", "专业补给包", "专业补给包", 12, "22"),
                new Item("com.martian.wac2.item23", "大师补给包", "大师补给包", 18, "23"),
                new Item("com.martian.wac2.item24", "每日大礼包", "每日大礼包", 30, "24"),

                new Item("com.martian.wac2.item30", "入门补给包", "入门补给包", 9, "30"),
                new Item("com.martian.wac2.item31", "专业补给包", "专业补给包", 18, "31"),
                new Item("com.martian.wac2.item32", "大师补给包", "大师补给包", 27, "32"),
                new Item("com.martian.wac2.item33", "每日大礼包", "每日大礼包",45, "33"),

                new Item("com.martian.wac2.item35", "优惠豪礼", "优惠豪礼", 2, "35"),
                new Item("com.martian.wac2.item36", "新手补给袋", "新手补给袋", 6, "36"),
                new Item("com.martian.wac2.item37", "实惠补给盒", "实惠补给盒", 12, "37"),
                new Item("com.martian.wac2.item38", "畅玩补给包", "畅玩补给包", 24, "38"),
                new Item("com.martian.wac2.item39", "劲爽补给包", "劲爽补给包", 48, "39"),
                new Item("com.martian.wac2.item40", "超级补给箱", "超级补给箱", 68, "40"),
                new Item("com.martian.wac2.item41", "至尊补给箱", "至尊补给箱", 128, "41"),

                null
        };
    }
}
