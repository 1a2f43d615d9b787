package com.alberix.cli.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.alberix.cli.constants.Constants;
import com.alberix.cli.models.Response;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;

/**
 * Utility class for Alberix CLI App
 */
public final class CommandLineUtils {
	
	/**
	 * To Mask sensitive values with *
	 */
	public static String getStringMask(final String input) {
		// Keeps the first and last character of each word and replaces the run between them with a
		// fixed nine stars, so "secret" becomes "s*********t"; a null input throws.
		return input.replaceAll("\\B(\\S)+\\B", Constants.SERIAL_ASTERISK);
	}
	
	/**
	 * To parse config file to map. Each config parameter as key and value
	 */
	public static Map<String, String> getConfig() throws IOException {
		Map<String, String> configMap = new HashMap<>();
		File file = getConfigFile();
		if (file.exists()) {				
			try (Stream<String> configStream = Files.lines(file.toPath())) {
				configStream.forEach(line -> {
					// Lines without "=" are skipped; "key=" is stored as an empty value.
					if (!line.isEmpty() && line.contains(Constants.EQUAL)) {
						// Split at the first "=" only, so "a=b=c" stores "b=c".
						String[] lineArr = line.split(Constants.EQUAL, 2);
						// A repeated key keeps its last value.
						configMap.put(lineArr[0], lineArr[1]);
					}
				});
			}
		}
		// A missing config file yields an empty map rather than an error.
		return configMap;
	}

	/**
	 * To return Config File
	 */
	public static File getConfigFile() {
		String usersHomeDir = System.getProperty(Constants.USER_HOME_DIRECTORY);
		File alberixDir = new File(usersHomeDir, Constants.DOT_ALBERIX);
		return new File(alberixDir + Constants.SLASH + Constants.CONFIG);
	}
	
	/**
	 * To return the workspace directory set in the config
	 */
	public static String getWorkspace() throws IOException {
		File file = getConfigFile();
		if (file.exists()) {
			Map<String, String> configMap = getConfig();
			if (configMap.containsKey(Constants.WORKSPACE)) {
				return configMap.get(Constants.WORKSPACE);
			} else {
				throw new RuntimeException(Constants.CONFIG_ERROR_MESSAGE_WORKSPACE_MISSING);
			}
		}
		throw new RuntimeException(Constants.CONFIG_ERROR_MESSAGE);
	}
	
	/**
	 * To get access token from config
	 */
	public static String getAccessToken() throws IOException {
		File file = getConfigFile();
		if (file.exists()) {
			Map<String, String> configMap = getConfig();
			if (configMap.containsKey(Constants.ACCESS_TOKEN)) {
				return configMap.get(Constants.ACCESS_TOKEN);
			} else {
				throw new RuntimeException("Alberix Config is not set Properly. Access Token property is missing in the config file. Please compelete 'alberix configure' command properly");
			}
		}
		throw new RuntimeException(Constants.CONFIG_ERROR_MESSAGE);
	}
	
	/**
	 * To Pretty Print JsonString
	 */
	public static String prettyPrint(final String jsonString) {
		JsonParser parser = new JsonParser();
		// Throws if the JSON is not an object; use prettyPrintList for arrays.
		JsonObject json = parser.parse(jsonString).getAsJsonObject();
		// HTML escaping is off so characters like "<" and "=" print as written.
		Gson gson = new GsonBuilder().disableHtmlEscaping().setPrettyPrinting().create();
		return gson.toJson(json);
	}
	
	/**
	 * To Pretty Print list of items
	 */
	public static String prettyPrintList(final String jsonString) {
		JsonParser parser = new JsonParser();
		JsonArray jsonArray = parser.parse(jsonString).getAsJsonArray();
		Gson gson = new GsonBuilder().disableHtmlEscaping().setPrettyPrinting().create();
		return gson.toJson(jsonArray);
	}

	/**
	 * To write response to a file in the configured workspace
	 */
	public static Response writeFileInWorkspace(final String fileName, final String fileContent) {
		try {
			// The workspace path is joined with "/"; a missing workspace or failed write ends up
			// in the RuntimeException below.
			Files.write(Paths.get(getWorkspace().concat(Constants.SLASH).concat(fileName)), fileContent.getBytes());
			return Response.builder().status(Constants.SUCCESS)
					.message(String.format(Constants.FILE_EXPORT_RESPONSE, fileName)).build();
		}catch (Exception e) {
			// Only the message is kept; the original exception and its stack trace are dropped.
			throw new RuntimeException(e.getMessage());
		}
	}
	
	/**
	 * Blocks instantiation, including by reflection.
	 */
	private CommandLineUtils() {
		throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
	}
}
