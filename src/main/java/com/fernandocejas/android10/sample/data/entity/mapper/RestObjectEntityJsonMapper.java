package com.fernandocejas.android10.sample.data.entity.mapper;

import com.fernandocejas.android10.sample.data.entity.RestObjectEntity;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import javax.inject.Inject;

/**
 * Class used to transform from Strings representing json to valid objects.
 */
public class RestObjectEntityJsonMapper {

  private final Gson gson;

  @Inject
  public RestObjectEntityJsonMapper() {
    // Each mapper owns its own Gson; RestApiImpl also constructs one directly, outside injection.
    gson = new Gson();
  }

  /**
   * Transform from valid json string to {@link RestObjectEntity}.
   *
   * @param userJsonResponse A json representing a user profile.
   * @return {@link RestObjectEntity}.
   * @throws JsonSyntaxException if the json string is not a valid json structure.
   */
  public RestObjectEntity transformRestObjectEntity(String userJsonResponse)
      throws JsonSyntaxException {
    try {
      // The anonymous TypeToken subclass keeps the target type at runtime for Gson.
      final Type userEntityType = new TypeToken<RestObjectEntity>() {
      }.getType();
      final RestObjectEntity restObjectEntity =
          gson.fromJson(userJsonResponse, userEntityType);
      return restObjectEntity;
    } catch (JsonSyntaxException jsonException) {
      // Rethrown unchanged, so callers see the same JsonSyntaxException; a null string yields null
      // instead.
      throw jsonException;
    }
  }
}
