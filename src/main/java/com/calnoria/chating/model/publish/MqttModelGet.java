/*
 * Wraps a single MqttModel and returns it unchanged from getMqttModl.
 */
package com.calnoria.chating.model.publish;

public class MqttModelGet {

	public MqttModel mqttModel;

	public MqttModel getMqttModl() {
		return mqttModel;
	}
}
