/* Stand-in for the ad SDK's in-app purchase functions: the order of a commodity. */
package com.xm.ark.base.services.function;

public interface FunctionInnerBuy {
    class OrderConfig {
        private int commodityNum;
        private String commodityID;

        public int getCommodityNum() {
            return commodityNum;
        }

        public void setCommodityNum(int commodityNum) {
            this.commodityNum = commodityNum;
        }

        public String getCommodityID() {
            return commodityID;
        }

        public void setCommodityID(String commodityID) {
            this.commodityID = commodityID;
        }
    }
}
