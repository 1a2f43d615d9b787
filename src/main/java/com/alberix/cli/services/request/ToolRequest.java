/*
 * Request body carrying a single tool id; Lombok generates its accessors.
 */
package com.alberix.cli.services.request;

import com.fasterxml.jackson.annotation.JsonInclude;

import lombok.Data;

@Data
@JsonInclude(value = JsonInclude.Include.NON_NULL)
public class ToolRequest {
	private String toolId;
}
