/*
 * Starts a Spring Boot context whose runner passes the command-line arguments to a picocli tree
 * rooted at the injected AlberixCommands. It stores picocli's exit code in a field and reports it
 * through ExitCodeGenerator, so main ends the process with that code.
 */
package com.alberix.cli;

import com.alberix.cli.commands.AlberixCommands;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.CommandLineRunner;
import org.springframework.boot.ExitCodeGenerator;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

import picocli.CommandLine;
import picocli.CommandLine.IFactory;

@SpringBootApplication
public class AlberixCommandLineApp implements CommandLineRunner, ExitCodeGenerator {

    private IFactory factory;
    private AlberixCommands alberixCommands;
    private int exitCode;

    @Autowired
    public AlberixCommandLineApp(AlberixCommands alberixCommands, IFactory factory) {
        this.alberixCommands = alberixCommands;
        this.factory = factory;
    }

    @Override
    public void run(String... args) {
        // Passing the injected factory lets picocli obtain each subcommand instance from it
        // instead of constructing it bare.
        exitCode = new CommandLine(alberixCommands, factory).execute(args);
    }

    @Override
    public int getExitCode() {
        return exitCode;
    }

    public static void main(String[] args) {
        // SpringApplication.exit reads ExitCodeGenerator beans, so the value stored by run becomes
        // the process exit status.
        System.exit(SpringApplication.exit(SpringApplication.run(AlberixCommandLineApp.class, args)));
    }
}
