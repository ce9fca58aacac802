/*
 * Holds one list of EntityLike records, which EntitySponsor.getEntityLikes trims or pads to 18.
 */
package com.calnoria.chating.model.entity;

import com.calnoria.chating.model.partner.EntityLike;

import java.util.List;

public class UserAccountGroupIPage {

    public List<EntityLike> records;

}
