/*
 * Fetches every pipeline from the pipeline service, turns the list into pretty-printed JSON and
 * logs it. With -o, it writes that text into a workspace file first.
 */
package com.alberix.cli.commands.subcommands.pipeline;

import com.alberix.cli.config.IServiceFactory;
import com.alberix.cli.models.Pipeline;
import com.alberix.cli.utils.CommandLineUtils;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import picocli.CommandLine.Command;
import picocli.CommandLine.Option;

@Command(name = "pipelines", mixinStandardHelpOptions = true, description = "Helps to get all pipelines")
@Component
public class AlberixGetPipelinesCommand implements Runnable {

	private static final Logger log = LoggerFactory.getLogger(AlberixGetPipelinesCommand.class);

	@Autowired
	private IServiceFactory factory;

	/**
	 * Empty by default, which means no export.
	 */
	@Option(names = { "-o", "--out" }, paramLabel = "<fileName>", description = "File name to export pipelines into workspace", defaultValue = "")
	private String fileName;

	public void run() {

		List<Pipeline> pipelines = factory.getPipelineService().getPipelines();
		// Gson serializes the list, and prettyPrintList formats the JSON for display.
		String pipelinesResponse = CommandLineUtils.prettyPrintList(factory.gson().toJson(pipelines));

		// With -o, the log shows the Gson form of writeFileInWorkspace's return value in place of
		// the pipelines.
		if (!fileName.isEmpty()) {
			pipelinesResponse = CommandLineUtils
					.prettyPrint(factory.gson().toJson(CommandLineUtils.writeFileInWorkspace(fileName, pipelinesResponse)));
		}
		log.info(pipelinesResponse);
	}
}
