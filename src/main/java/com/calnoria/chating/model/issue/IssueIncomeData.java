/*
 * Holds one income record in private fields with plain accessors. It maps the record's type code
 * to one, two or three fixed hashtag labels for display.
 */
package com.calnoria.chating.model.issue;

public class IssueIncomeData {

    private String type;
    private String end_date;
    private double change_number;
    private String num;
    private String remark;
    private String change_type;
    private String create_date;
    private String order_id;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getChange_type() {
        return change_type;
    }

    public void setChange_type(String change_type) {
        this.change_type = change_type;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    /**
     * change_number is the only numeric field; num stays a String.
     */
    public double getChange_number() {
        return change_number;
    }

    public void setChange_number(double change_number) {
        this.change_number = change_number;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getLineTypeString(){
        // Codes 1 to 3 give one tag, codes 4, 5 and 7 give two, and codes 0, 6 and 8 to 14 give
        // all three. Any other code gives an empty string, and a null type throws
        // NullPointerException at this switch.
        switch (type){
            case "1":
                return "#情绪料理#";
            case "2":
                return "#私家民宿#";
            case "3":
                return  "#私家游玩#";
            case "4":
                // Example: code 5 joins the first and third single tags, and code 7 joins the
                // second and third.
                return  "#情绪料理#  #私家民宿#";
            case "5":
                return "#情绪料理#  #私家游玩#";
            case "7":
                return "#私家民宿#  #私家游玩#";
            case "0":
            case "6":
            case "8":
            case "9":
            case "10":
            case "11":
            case "12":
            case "13":
            case "14":
                return "#情绪料理#  #私家民宿#  #私家游玩#";
            default:
                return "";
        }
    }
}
