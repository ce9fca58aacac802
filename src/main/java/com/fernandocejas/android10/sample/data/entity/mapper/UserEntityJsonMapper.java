package com.fernandocejas.android10.sample.data.entity.mapper;

import com.fernandocejas.android10.sample.data.entity.UserEntity;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import javax.inject.Inject;

/**
 * Class used to transform from Strings representing json to valid objects.
 */
public class UserEntityJsonMapper {

  private final Gson gson;

  @Inject
  public UserEntityJsonMapper() {
    gson = new Gson();
  }

  /**
   * Transform from valid json string to {@link UserEntity}.
   *
   * @param userJsonResponse A json representing a user profile.
   * @return {@link UserEntity}.
   * @throws JsonSyntaxException if the json string is not a valid json structure.
   */
  public UserEntity transformUserEntity(String userJsonResponse)
      throws JsonSyntaxException {
    try {
      // The anonymous TypeToken subclass keeps the target type at runtime.
      final Type userEntityType = new TypeToken<UserEntity>() {
      }.getType();
      final UserEntity userEntity =
          gson.fromJson(userJsonResponse, userEntityType);
      return userEntity;
    } catch (JsonSyntaxException jsonException) {
      throw jsonException;
    }
  }

  /**
   * Transform from valid json string to List of {@link UserEntity}.
   *
   * @param userListJsonResponse A json representing a collection of users.
   * @return List of {@link UserEntity}.
   * @throws JsonSyntaxException if the json string is not a valid json structure.
   */
  public List<UserEntity> transformUserEntityCollection(String userListJsonResponse)
      throws JsonSyntaxException {
    try {
      // The anonymous subclass keeps List<UserEntity> at runtime; without the element type Gson
      // cannot build UserEntity objects for the list.
      final Type listOfUserEntityType = new TypeToken<List<UserEntity>>() {
      }.getType();
      final List<UserEntity> userEntityList =
          gson.fromJson(userListJsonResponse, listOfUserEntityType);
      return userEntityList;
    } catch (JsonSyntaxException jsonException) {
      // Rethrown unchanged to the caller.
      throw jsonException;
    }
  }
}
