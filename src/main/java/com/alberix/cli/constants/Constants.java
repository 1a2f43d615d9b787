/*
 * Gathers the CLI's shared string constants: config and pipeline file names, config keys,
 * formatting fragments, relative API paths for the pipeline and registry endpoints, and
 * user-facing status and error messages. The class only holds static values and cannot be
 * instantiated.
 */
package com.alberix.cli.constants;

public final class Constants {

	public static final String CONFIG_YAML = "config.yaml";
	public static final String PIPELINE_YAML = "pipeline.yaml";
	public static final String CONFIG = "config";
	/**
	 * "user.home" and "user.dir" are standard Java system property keys, read with
	 * System.getProperty to get the home and working directories.
	 */
	public static final String USER_HOME_DIRECTORY = "user.home";
	public static final String USER_CURRENT_DIRECTORY = "user.dir";
	public static final String DOT_ALBERIX = ".alberix";
	public static final String CUSTOMER_ID = "customer_id";
	public static final String ACCESS_TOKEN = "access_token";
	public static final String WORKSPACE = "workspace";
	/**
	 * Format template; String.format(STRING_ENCLOSED_WITH_BRACKETS, "x") yields "(x)".
	 */
	public static final String STRING_ENCLOSED_WITH_BRACKETS = "(%s)";
	public static final String DOUBLE_ASTERISK = "**";
	public static final String ASTERISK = "*";
	public static final String SERIAL_ASTERISK = "*********";
	public static final String EQUAL = "=";
	public static final String NEW_LINE = "\n";
	public static final String SLASH = "/";

	public static final String PIPELINE_REQUEST_TYPE = "console output";

	/**
	 * These paths begin with a slash and hold no host, so they only form a full address when
	 * joined to a base URL.
	 */
	public static final String PIPELINE_DEMO_URL = "/api/v1/pipeline/demo";
	public static final String PIPELINE_RUN_URL = "/api/v1/pipeline/run";
	public static final String PIPELINE_STATUS_URL = "/api/v1/pipeline/status";
	public static final String PIPELINE_RESET_URL = "/api/v1/pipeline/reset";
	public static final String PIPELINE_STOP_URL = "/api/v1/pipeline/stop";
	public static final String PIPELINE_SUMMARY_URL = "/api/v1/pipeline/summary";
	public static final String PIPELINE_LOGS_URL = "/api/v1/pipeline/logs";
	public static final String PIPELINE_UPDATE_URL = "/api/v1/pipeline/update";
	public static final String PIPELINE_CREATE_URL = "/api/v1/pipeline/create";
	public static final String PIPELINES_URL = "/api/v1/pipeline/pipelines";

	/**
	 * Registry endpoints sit under /api/v1/registry, alongside the pipeline ones above.
	 */
	public static final String REGISTRY_TOOLS_SUMMARY = "/api/v1/registry/summary";
	public static final String REGISTRY_TOOLS_UPDATE = "/api/v1/registry/update";
	public static final String REGISTRY_CREATE_URL = "/api/v1/registry/create";
	public static final String REGISTRY_TOOLS = "/api/v1/registry/tools";

	/**
	 * Takes one argument in place of %s, for example String.format(FILE_EXPORT_RESPONSE,
	 * "out.json").
	 */
	public static final String FILE_EXPORT_RESPONSE = "Response exported to file %s Successfully";
	public static final String SUCCESS = "Success";
	public static final String FAILURE = "Failure";

	public static final String CONFIG_ERROR_MESSAGE = "Alberix Config is not set Properly. Please compelete 'alberix configure' command properly";
	public static final String CONFIG_ERROR_MESSAGE_WORKSPACE_MISSING = "Alberix Config is not set Properly. Workspace property is missing in the config file. Please compelete 'alberix configure' command properly";

	/**
	 * Throwing here also stops reflective construction, not just ordinary new calls.
	 */
	private Constants() {
		throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
	}

}
