package com.alberix.cli.models;

import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * One tool of the registry as the node service lists it.
 */
@lombok.Data
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Tool {

	/**
	 * Snake_case like the service's JSON, so Jackson maps it without annotations.
	 */
	private String tool_identifier;
	private String name;
}
