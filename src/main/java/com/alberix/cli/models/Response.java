package com.alberix.cli.models;

import lombok.Builder;
import lombok.Data;

/**
 * Result of a local action, such as exporting a response into the workspace.
 */
@Data
@Builder
public class Response {

	/**
	 * An export sets this to "Success", and the whole object is printed as JSON.
	 */
	private String status;
	private String message;
}
