/*
 * Gson serializer that writes a PersonaMessage as a flat JSON object built by hand. Only the seven
 * listed properties are emitted, so any other state of the message, such as the Billy-article flag
 * set elsewhere, is not written.
 */
package com.jalnotor.baseball.android.next.models.realm;

import com.jalnotor.cyengine.models.realm.PersonaMessage;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class PersonaMessageSerializer implements JsonSerializer<PersonaMessage> {

	@Override
	public JsonElement serialize(PersonaMessage personaMessage, Type typeOfSrc, JsonSerializationContext context) {
		JsonObject jsonObject = new JsonObject();
		jsonObject.addProperty("id", personaMessage.getId());
		jsonObject.addProperty("authorId", personaMessage.getAuthorId());
		jsonObject.addProperty("author", personaMessage.getAuthor());
		jsonObject.addProperty("content", personaMessage.getContent());
		jsonObject.addProperty("postTime", personaMessage.getPostTime());
		jsonObject.addProperty("priority", personaMessage.getPriority());
		// The key is spelled "gamescoreId" with a lowercase s, unlike the getter, and anything
		// reading this JSON must use that exact spelling.
		jsonObject.addProperty("gamescoreId", personaMessage.getGameScoreId());
		return jsonObject;
	}
}
