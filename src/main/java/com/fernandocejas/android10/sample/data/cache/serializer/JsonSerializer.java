package com.fernandocejas.android10.sample.data.cache.serializer;

import com.fernandocejas.android10.sample.data.entity.UserEntity;
import com.google.gson.Gson;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Class used to serialize/deserialize an object to JSON and the other way around.
 */
@Singleton
public class JsonSerializer {

  /**
   * One Gson instance serves every call; the class is a singleton, so all callers share it.
   */
  private final Gson gson = new Gson();

  @Inject public JsonSerializer() {
    //empty
  }

  /**
   * Serialize an object to Json.
   *
   * @param userEntity object to serialize.
   */
  public String serialize(UserEntity userEntity) {
    // Passing UserEntity.class makes Gson write the fields declared for that type.
    return gson.toJson(userEntity, UserEntity.class);
  }

  /**
   * Deserialize a json representation of an object.
   *
   * @param userEntityJsonString A json string
   * to deserialize.
   */
  public UserEntity deserialize(String userEntityJsonString) {
    // A null input string gives a null result rather than an exception.
    return this.gson.fromJson(userEntityJsonString, UserEntity.class);
  }
}
