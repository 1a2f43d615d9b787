/*
 * Data holder whose Lombok-generated accessors expose snake_case fields; Jackson leaves null
 * fields out when serializing it.
 */
package com.alberix.cli.models;

import com.fasterxml.jackson.annotation.JsonInclude;

@lombok.Data
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ConsoleOutput {

	private String user_id;
	private String pipeline_id;
	private String tool_identifier;
	private String action;
	/**
	 * Typed as Object so any response shape can be carried as is.
	 */
	private Object api_response;
	private String message;
	private String status;
	private String run_count;
}
