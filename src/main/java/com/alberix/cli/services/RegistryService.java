/*
 * Reads tool registry data from the node service. getTools fetches the full list with a GET and
 * parses the reply into Tool objects with the factory's Gson. getToolSummary wraps a tool id in a
 * ToolRequest, POSTs it and returns the raw reply string. Both build their URL from the app config
 * base URL plus a constant path, and reach the network only through the factory's common service
 * utils.
 */
package com.alberix.cli.services;

import com.alberix.cli.config.IServiceFactory;
import com.alberix.cli.constants.Constants;
import com.alberix.cli.models.Tool;
import com.alberix.cli.services.request.ToolRequest;

import java.util.Arrays;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class RegistryService {

	@Autowired
	private IServiceFactory factory;

	public List<Tool> getTools() {
		String url = factory.getAppConfig().getNodeServiceBaseUrl() + Constants.REGISTRY_TOOLS;
		String toolsResponse = makeGetCall(url);
		Tool[] toolsArr = factory.gson().fromJson(toolsResponse, Tool[].class);
		return Arrays.asList(toolsArr);
	}

	public String getToolSummary(final String toolId) {
		ToolRequest reqObj = getToolRegistryRequest(toolId);
		String url = factory.getAppConfig().getNodeServiceBaseUrl() + Constants.REGISTRY_TOOLS_SUMMARY;
		return makePostCall(reqObj, url);
	}

	private String makePostCall(final ToolRequest reqObj, final String url) {
		return factory.getCommonServiceUtils().postResponse(url, reqObj);

	}

	private String makeGetCall(final String url) {
		return factory.getCommonServiceUtils().getResponse(url);
	}

	private ToolRequest getToolRegistryRequest(final String toolId) {
		ToolRequest reqObj = new ToolRequest();
		reqObj.setToolId(toolId);
		return reqObj;
	}

}
