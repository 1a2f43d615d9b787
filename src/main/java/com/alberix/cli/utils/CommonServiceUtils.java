package com.alberix.cli.utils;

import com.alberix.cli.config.IServiceFactory;

import java.io.IOException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.stereotype.Component;

/**
 * Sends the calls to the node service with the configured access token and returns the raw
 * response body.
 */
@Component
public class CommonServiceUtils {

	@Autowired
	private IServiceFactory factory;

	public String getResponse(final String url) {
		return exchange(url, HttpMethod.GET, null);
	}

	public String postResponse(final String url, final Object requestObject) {
		return exchange(url, HttpMethod.POST, requestObject);
	}

	/**
	 * An error status from the service is left to RestTemplate's exception.
	 */
	private String exchange(final String url, final HttpMethod method, final Object requestObject) {
		HttpHeaders headers = new HttpHeaders();
		try {
			// The token is read from the config on every call, so edits to the config apply
			// without restarting.
			headers.setBearerAuth(CommandLineUtils.getAccessToken());
		}
		catch (IOException e) {
			// Wrapped unchecked so callers need not declare IOException; only the message is kept,
			// not the cause.
			throw new RuntimeException(e.getMessage());
		}
		// Sent on GET too, where the body is null.
		headers.setContentType(MediaType.APPLICATION_JSON);
		HttpEntity<Object> entity = new HttpEntity<>(requestObject, headers);
		// The body can be null when the service answers without content.
		return factory.getRestTemplate().exchange(url, method, entity, String.class).getBody();
	}
}
