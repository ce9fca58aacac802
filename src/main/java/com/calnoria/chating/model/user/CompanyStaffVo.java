/*
 * Links a staff record by id to a company id, with the company's details, a status and a type.
 */
package com.calnoria.chating.model.user;

public class CompanyStaffVo {

    public String id;

    public String companyId;

    public UserDetailInfo2 companyVo;

    public String status;

    public String type;
}
