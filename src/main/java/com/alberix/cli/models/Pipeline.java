package com.alberix.cli.models;

import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * One pipeline as the node service lists it; field names follow the service's snake_case JSON.
 */
@lombok.Data
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Pipeline {

	private String pipeline_id;
	private String name;
	private String status;
	/**
	 * Held as text even though the service sends a number; Jackson accepts a number into a String
	 * field.
	 */
	private String run_count;
}
